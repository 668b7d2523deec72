/*
 * Returns the same AssemHost captured at construction on every invoke, so a fixed host can be
 * passed where a no-argument function is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SourceHolderSupplierB   extends Lambda implements Function0 {

    public final AssemHost host;

    @Override
    public Object invoke() {
        return this.host;
    }

    public SourceHolderSupplierB(AssemHost host) {
        super(0);
        this.host = host;
    }
}
