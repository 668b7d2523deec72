/*
 * Builds a text key for a captured Kotlin class: the prefix "assem_" followed by that class's JVM
 * name, assembled in a builder taken from StringBuilderUtils.
 */
package app.ui;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameProvider2 extends Lambda implements Function0 {
    public final KClass $holder;

    @Override
    public Object invoke() {
        // For a class com.example.Foo, the builder holds "assem_com.example.Foo"; release receives
        // that builder, and its result is returned.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(JvmClassMappingKt.getJavaClass($holder).getName()));
    }

    public AssemblyNameProvider2(KClass assemType) {
        super(0);
        this.$holder = assemType;
    }
}
