/*
 * Builds a key string from the prefix assem_ and the Java class name of the captured KClass, and
 * computes it again on every invoke.
 */
package app.ui;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemNameA extends Lambda implements Function0 {
    public final KClass $target;

    public AssemNameA(KClass assemType) {
        super(0);
        this.$target = assemType;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // getName gives the binary name. For a nested class Inner in Outer in package p it yields
        // p.Outer$Inner, so the key becomes assem_p.Outer$Inner.
        sb.append(JvmClassMappingKt.getJavaClass(this.$target).getName());
        return StringBuilderUtils.build(sb);
    }
}
