/*
 * Builds a name string by prefixing "assem_" to the Java class name of the stored Kotlin class, so
 * for a class a.b.Foo the zero-argument invoke returns "assem_a.b.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameFactory extends Lambda implements Function0 {
    public final KClass type;

    public AssemNameFactory(KClass assemType) {
        super(0);
        this.type = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.type).getName()));
    }

}
