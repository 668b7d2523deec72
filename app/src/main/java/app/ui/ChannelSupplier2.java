/*
 * Zero-argument function returning the controller's channel field, read at invoke time rather than
 * captured when the supplier is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelSupplier2 extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.channel;
    }

    public ChannelSupplier2(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
