/*
 * Produces a string key for a Kotlin class on each call: invoke joins "assem_" with the Java class
 * name behind the stored KClass, e.g. assem_app.ui.Foo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

// Lambda implementation of single-method interface kotlin.jvm.functions.Function0.
public final class AssemKeyProvider3 extends Lambda implements Function0 {
    public final KClass assemType;

    public AssemKeyProvider3(KClass assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // getName gives the binary name, so a nested class appears with a dollar sign.
        sb.append(JvmClassMappingKt.getJavaClass(assemType).getName());
        return StringBuilderUtils.build(sb);
    }
}
