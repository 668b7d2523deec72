/*
 * Zero-argument Kotlin lambda that builds a tag from the prefix "assem_" plus the Java class name
 * of the captured KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagNameProvider2 extends Lambda implements Function0 {
    public final KClass assem;

    @Override
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        // getName gives the binary name, so a nested Outer.Inner in package a yields
        // "assem_a.Outer$Inner".
        Class type = JvmClassMappingKt.getJavaClass(this.assem);
        builder.append(type.getName());
        return StringBuilderUtils.build(builder);
    }

    public AssemTagNameProvider2(KClass assem) {
        super(0);
        this.assem = assem;
    }
}
