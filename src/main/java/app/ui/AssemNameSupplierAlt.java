/*
 * A zero-argument supplier with the same body as AssemNameSupplier6. It returns "assem_" followed
 * by the name resolved for the stored AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// Assem 日志名提供者："assem_" + 类名
public final class AssemNameSupplierAlt extends Lambda implements Function0 {
    public final AssemHost source;

    public AssemNameSupplierAlt(AssemHost source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        // The builder is taken from and given back to StringBuilderUtils, whose release call
        // yields the result.
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("assem_");
        String name = AssemNameResolver.resolveClass(source).getName();
        sb.append(name);
        return StringBuilderUtils.release(sb);
    }
}
