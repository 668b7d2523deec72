/*
 * Zero-argument function producing "assem_" plus getName() of TypeMapping.resolve(host); each
 * invoke obtains a builder from StringBuilderCache and returns what build gives back.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierZ extends ArityLambda implements Function0 {
    public final AssemType host;

    public AssemNameSupplierZ(AssemType host) {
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
