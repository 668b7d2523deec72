/*
 * Zero-argument function that returns the controller's roomId field as it is at each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoomIdSupplier extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public Object invoke() {
        return this.controller.roomId;
    }

    public RoomIdSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
