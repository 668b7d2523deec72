/*
 * Supplies a tag string for a Kotlin class: invoke converts the captured KClass to its Java class
 * and returns "assem_" followed by that class's binary name, so a nested class Outer$Inner in
 * app.ui gives "assem_app.ui.Outer$Inner".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProvider28 extends Lambda implements Function0 {
    public final KClass assem;

    public AssemTagProvider28(KClass assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Object invoke() {
        Class<?> clazz = JvmClassMappingKt.getJavaClass(this.assem);
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("assem_")
                .append(clazz.getName()));
    }
}
