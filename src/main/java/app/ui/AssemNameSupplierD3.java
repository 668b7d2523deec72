/*
 * Zero-argument function that returns "assem_" plus getName() of TypeMapping.resolve(host),
 * assembled on each invoke in a builder obtained from StringBuilderCache.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierD3 extends ArityLambda implements Function0 {
    public final AssemType host;

    public AssemNameSupplierD3(AssemType host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("assem_");
        sb.append(TypeMapping.resolve(host).getName());
        return StringBuilderCache.build(sb);
    }
}
