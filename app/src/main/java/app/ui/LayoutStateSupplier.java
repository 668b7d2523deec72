/*
 * Zero-argument function returning the layout mode of the controller's layout state, fetched
 * through getLayoutState on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutStateSupplier extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.getLayoutState().getLayoutMode();
    }

    public LayoutStateSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
