/*
 * Zero-argument function returning the link-mic id held by the controller's layout state holder,
 * looked up again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkMicIdSupplier extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.getLayoutState().stateHolder.getLinkMicId();
    }

    public LinkMicIdSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
