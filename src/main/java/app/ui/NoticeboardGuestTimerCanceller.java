/*
 * A zero-argument function reference whose invocation disposes the guest controller's timer and
 * returns Unit, so callers can cancel it through a plain Function0.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeboardGuestTimerCanceller extends FunctionReferenceBase implements Function0 {
    public NoticeboardGuestTimerCanceller(NoticeboardGuestController controller) {
        // The metadata names cancelTimer; the call made on the receiver is disposeTimer.
        super(0, controller, NoticeboardGuestController.class, "cancelTimer", "cancelTimer()V", 0);
    }

    @Override
    public final Object invoke() {
        ((NoticeboardGuestController) this.receiver).disposeTimer();
        return Unit.INSTANCE;
    }
}
