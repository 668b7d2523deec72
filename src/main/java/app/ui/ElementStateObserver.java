/*
 * Watches network status changes, keeps the last status in a shared box, and schedules or cancels
 * a delayed reset on a handler.
 */
package app.ui;

import app.lambda.StateResetRunnable;

import android.os.Handler;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class ElementStateObserver implements EventListener8 {
    public final ValueBox<NetworkStatus3> stateRef;
    public final Handler handler;

    public ElementStateObserver(ValueBox ref, BPEAHandler handler) {
        this.stateRef = ref;
        this.handler = handler;
    }

    @Override
    public final void onEvent(NetworkStatus3 networkStatus) {
        // On leaving STRONG, pending work is cleared and a reset runnable is scheduled 5000 ms
        // later. On returning to STRONG, pending work is cleared, so a drop followed by recovery
        // within five seconds cancels the reset.
        if ((stateRef.element == NetworkStatus3.STRONG) && (networkStatus != NetworkStatus3.STRONG)) {
            this.handler.removeCallbacksAndMessages(null);
            ViewUtils5.postDelayed(5000L, this.handler, new StateResetRunnable(this.handler, 64));
        }
        else if ((stateRef.element != NetworkStatus3.STRONG) && (networkStatus == NetworkStatus3.STRONG)) {
            handler.removeCallbacksAndMessages(null);
        }
        // The status is stored only after the comparison, so the next event is compared against
        // this one.
        stateRef.element = networkStatus;
    }
}
