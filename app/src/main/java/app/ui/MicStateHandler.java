/*
 * One-argument callback that unboxes a Boolean and passes it to the controller's setMicState,
 * returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MicStateHandler extends Lambda implements Function1 {
    public final AdjustHost controller;

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException here; every call from LinkEventListenerImpl
        // passes true.
        boolean open = ((Boolean) obj).booleanValue();
        this.controller.setMicState(open);
        return Unit.INSTANCE;
    }

    public MicStateHandler(AdjustHost controller) {
        super(1);
        this.controller = controller;
    }
}
