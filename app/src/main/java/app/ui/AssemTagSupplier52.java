/*
 * Function0 that builds a tag by putting the prefix "assem_" in front of the Java class name of
 * the captured KClass. Each invoke builds the string again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagSupplier52 extends Lambda implements Function0 {
    public final KClass $assemType;

    public AssemTagSupplier52(KClass assemType) {
        super(0);
        this.$assemType = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // For a KClass of a.b.Foo the result is "assem_a.b.Foo". Nested classes appear as
        // a.b.Outer$Inner.
        newBuilder.append(JvmClassMappingKt.getJavaClass(this.$assemType).getName());
        return StringBuilderUtils.build(newBuilder);
    }
}
