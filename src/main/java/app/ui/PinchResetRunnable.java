/*
 * Deferred reset step for the landscape pinch gesture listener, wrapped in begin and end trace
 * markers. It vibrates when a reset is pending, then resets through the listener's reset handler
 * unless the exit reason is OTHER. Errors the filter deems ignorable are swallowed, and others
 * propagate.
 */
package app.ui;

public final class PinchResetRunnable implements Runnable {
    public final boolean resetPending;
    public final LandScapePinchGestureListener controller;
    public final ExitReason2 source;

    public PinchResetRunnable(boolean resetPending, LandScapePinchGestureListener controller, ExitReason2 source) {
        this.resetPending = resetPending;
        this.controller = controller;
        this.source = source;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LandScapePinchGestureListener@5ea8.resetInternal$1");
        try {
            boolean state = this.resetPending;
            LandScapePinchGestureListener ctrl = this.controller;
            if (state) {
                // The vibrator helper is fetched from the listener's holder only when a reset is
                // pending.
                VibratorHelper3 vibratorHelper = (VibratorHelper3) ctrl.bottomSheetHolder.getValue();
                vibratorHelper.vibrate();
            }
            ExitReason2 reason = this.source;
            // OTHER hands nothing to the reset handler; for example, a pending OTHER exit still
            // vibrates but leaves the handler untouched.
            if (reason != ExitReason2.OTHER) {
                ctrl.resetHandler.reset(reason);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LandScapePinchGestureListener@5ea8.resetInternal$1");
    }
}
