/*
 * Produces the text "assem_" plus the captured KClass's Java class name on each invoke, filling a
 * builder taken from StringBuilderPool and handing it back through release.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameProviderB3 extends Lambda implements Function0 {
    public final KClass $assem;

    public AssemNameProviderB3(KClass assemType) {
        super(0);
        this.$assem = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(JvmClassMappingKt.getJavaClass(this.$assem).getName()));
    }
}
