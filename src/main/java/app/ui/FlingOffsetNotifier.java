/*
 * Deferred action that passes one offset to the controller's listener, as read at invoke time,
 * with a direction taken from the offset's sign. It does nothing when no listener is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlingOffsetNotifier extends LambdaBase implements Function0 {
    public final FlingController controller;
    public final float offset;

    public FlingOffsetNotifier(FlingController flingController, float offset) {
        super(0);
        this.controller = flingController;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FlingListener flingListener = this.controller.listener;
        if (flingListener != null) {
            float offset = this.offset;
            // Offsets below 1e-5, including 0, count as LEFT: 0.2 reports RIGHT, while 0 and -0.2
            // report LEFT.
            flingListener.onFlingOffset(offset, offset < 1.0E-5f ? FlingDirection.LEFT : FlingDirection.RIGHT);
        }
        return Unit.INSTANCE;
    }
}
