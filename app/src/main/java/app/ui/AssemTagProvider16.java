/*
 * Builds a tag string on each call by appending "assem_" and the fully qualified Java class name
 * of the captured Kotlin class to a builder obtained from StringBuilderUtils.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProvider16 extends Lambda implements Function0 {
    private final KClass assemClass;

    public AssemTagProvider16(KClass assemType) {
        super(0);
        assemClass = assemType;
    }

    @Override
    public Object invoke() {
        final StringBuilder sb = StringBuilderUtils.obtain();
        return StringBuilderUtils.build(sb.append("assem_").append(JvmClassMappingKt.getJavaClass(assemClass).getName()));
    }
}
