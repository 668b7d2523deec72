/*
 * Zero-argument function object that returns whatever hasSelfStream reports for its stored
 * LayoutLayerProxy. It reads that value fresh on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkStateProvider extends LambdaBase implements Function0 {
    public final LayoutLayerProxy target;

    @Override
    public final Object invoke() {
        return target.hasSelfStream();
    }

    public LinkStateProvider(LayoutLayerProxy target) {
        super(0);
        this.target = target;
    }
}
