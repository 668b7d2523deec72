/*
 * Rebuilds the tag on every invoke instead of caching it, so each call allocates a new builder and
 * a new string.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * Returns {@code "assem_" + JvmClassMappingKt.getJavaClass(assemType).getName()}.
 */
public final class AssemTagSupplier10 extends Lambda implements Function0 {
    public final KClass assem;

    public AssemTagSupplier10(KClass assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Object invoke() {
        KClass assemType = assem;
        // getName returns the binary name, so a nested class shows up with '$', for example
        // "assem_app.ui.Outer$Inner".
        Class<?> realCls = JvmClassMappingKt.getJavaClass(assemType);
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("assem_")
                .append(realCls.getName()));
    }
}
