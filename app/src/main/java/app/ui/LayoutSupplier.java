/*
 * Zero-argument function that asks the controller's layout helper for a layout with
 * findLayout(false) on each invoke; callers elsewhere treat the result as possibly null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutSupplier extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.getLayoutHelper().findLayout(false);
    }

    public LayoutSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
