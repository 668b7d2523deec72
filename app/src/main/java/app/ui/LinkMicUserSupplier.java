/*
 * Zero-argument function returning the linkUser field of the controller's layout state holder,
 * read at invoke time rather than fixed at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkMicUserSupplier extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.getLayoutState().stateHolder.linkUser;
    }

    public LinkMicUserSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
