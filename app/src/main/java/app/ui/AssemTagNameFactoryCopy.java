/*
 * Returns a tag string on each no-argument invoke, built with StringBuilderUtils from the prefix
 * "assem_" and the Java class name of the KClass given to the constructor; a nested class keeps
 * its dollar sign, as in assem_a.Outer$Inner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagNameFactoryCopy extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("assem_");
        sb.append(JvmClassMappingKt.getJavaClass(assemClass).getName());
        return StringBuilderUtils.build(sb);
    }

    public final KClass assemClass;

    public AssemTagNameFactoryCopy(KClass assemType) {
        super(0);
        this.assemClass = assemType;
    }
}
