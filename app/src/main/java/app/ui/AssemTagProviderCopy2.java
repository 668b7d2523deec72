/*
 * Builds a tag for a Kotlin class: a zero-argument function that, when invoked, returns "assem_"
 * joined with the JVM name of the stored KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProviderCopy2 extends Lambda implements Function0 {
    public final KClass kClass;

    public AssemTagProviderCopy2(KClass install) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.kClass = install;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // getName gives the binary name, so a nested class yields "assem_app.ui.Outer$Inner".
        String className = JvmClassMappingKt.getJavaClass(kClass).getName();
        return StringBuilderUtils.build(sb.append(className));
    }
}
