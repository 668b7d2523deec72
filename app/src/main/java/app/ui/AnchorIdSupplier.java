/*
 * Zero-argument function that returns the controller's roomId field, read again on each invoke
 * rather than fixed when the supplier is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnchorIdSupplier extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.roomId;
    }

    public AnchorIdSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
