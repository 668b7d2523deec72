/*
 * Lazily supplies a string tag for a Kotlin class: invoking it puts "assem_" before the class's
 * Java binary name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProvider15 extends Lambda implements Function0 {
    public final KClass type;

    public AssemTagProvider15(KClass type) {
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        // For a class app.ui.Foo the result is "assem_app.ui.Foo". A nested class keeps the '$'
        // that Class.getName uses.
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(type).getName()));
    }
}
