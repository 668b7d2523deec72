/*
 * Lazily builds a prefixed name for the held AssemType; nothing is cached, so each invoke repeats
 * the work.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns "assem_" followed by the class name.
 */
public final class AssemNameSupplierQ extends ArityLambda implements Function0 {
    public final AssemType host;

    public AssemNameSupplierQ(AssemType host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("assem_");
        // host is resolved through TypeMapping on every call, so the suffix tracks its current
        // mapping.
        sb.append(TypeMapping.resolve(host).getName());
        return StringBuilderCache.build(sb);
    }
}
