/*
 * Zero-argument function that creates a new DeferredViewHolder on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreloadPoolSupplier extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DeferredViewHolder();
    }

    public PreloadPoolSupplier() {
        // Arity 0 matches Function0.
        super(0);
    }
}
