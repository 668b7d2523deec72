/*
 * Builds a name for an assem class: each invoke returns "assem_" followed by the Java class name
 * of the stored KClass, using a builder from StringBuilderUtils.obtain.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameProvider6 extends Lambda implements Function0 {
    public final KClass assem;

    @Override
    public Object invoke() {
        return StringBuilderUtils.releaseToString(StringBuilderUtils.obtain().append("assem_").append(JvmClassMappingKt.getJavaClass(assem).getName()));
    }

    public AssemNameProvider6(KClass assem) {
        super(0);
        this.assem = assem;
    }
}
