/*
 * Runs a timeout callback at most once per shared flag. Whichever holder of the AtomicBoolean
 * flips it first wins, and a win here also removes the pending timeout runnable from the main
 * handler so that it cannot fire afterwards.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelTimeoutAction extends LambdaBase implements Function0<Unit> {
    public final AtomicBoolean fired;
    public final Runnable timeoutRunnable;
    public final Function0<Unit> onTimeout;
    
    public CancelTimeoutAction(AtomicBoolean fired, TimeoutGuardTask timeoutRunnable, Function0<Unit> onTimeout) {
        super(0);
        this.fired = fired;
        this.timeoutRunnable = timeoutRunnable;
        this.onTimeout = onTimeout;
    }

    @Override
    public final Unit invoke() {
        AtomicBoolean firedFlag = fired;
        // compareAndSet turns repeated or racing calls into no-ops; onTimeout may be null.
        if (firedFlag.compareAndSet(false, true)) {
            DowngradeManager.getMainHandler().removeCallbacks(timeoutRunnable);
            Function0<Unit> timeoutCallback = onTimeout;
            if (timeoutCallback != null) {
                timeoutCallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
