/*
 * Zero-argument function returning the controller's linkState field as it stands when invoked, not
 * when the supplier was built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkStateSupplier extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.linkState;
    }

    public LinkStateSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
