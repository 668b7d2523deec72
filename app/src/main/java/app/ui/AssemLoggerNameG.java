/*
 * A zero-argument function that, on each call, builds a fresh name string from the prefix "assem_"
 * followed by the Java class name of the stored Kotlin class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemLoggerNameG extends Lambda implements Function0 {
    public final KClass $component;

    @Override
    public Object invoke() {
        // For a class app.ui.Foo the result is "assem_app.ui.Foo"; a nested class shows as
        // Outer$Inner.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.$component).getName()));
    }

    public AssemLoggerNameG(KClass assemType) {
        super(0);
        this.$component = assemType;
    }
}
