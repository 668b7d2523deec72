/*
 * Lazily builds a name string for the Kotlin class held in model, taking a StringBuilder from
 * StringBuilderPool and handing it back when invoke returns the text.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameProviderB4 extends Lambda implements Function0 {

    public final KClass model;

    public AssemNameProviderB4(KClass assemType) {
        super(0);
        model = assemType;
    }

    @Override
    public final Object invoke() {
        StringBuilder stringBuilder = StringBuilderPool.acquire();
        stringBuilder.append("assem_");
        // getName gives the JVM binary name, so a class a.b.C yields "assem_a.b.C".
        stringBuilder.append(JvmClassMappingKt.getJavaClass(model).getName());
        return StringBuilderPool.toStringAndRelease(stringBuilder);
    }
}
