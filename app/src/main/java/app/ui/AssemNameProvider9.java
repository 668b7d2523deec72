/*
 * Zero-argument Kotlin function that builds a name from the KClass given to its constructor. The
 * name is the prefix assem_ followed by that class's Java name, so String::class yields
 * assem_java.lang.String.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameProvider9 extends Lambda implements Function0 {
    public final KClass holder;

    public AssemNameProvider9(KClass assemType) {
        super(0);
        this.holder = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        newBuilder.append(JvmClassMappingKt.getJavaClass(this.holder).getName());
        return StringBuilderUtils.buildString(newBuilder);
    }
}
