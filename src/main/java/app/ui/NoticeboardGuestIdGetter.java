/*
 * A zero-argument function reference that returns the guest controller's static current
 * noticeboard id, which is null when none is set.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController;

import kotlin.jvm.functions.Function0;

public final class NoticeboardGuestIdGetter extends FunctionReferenceBase implements Function0 {
    public NoticeboardGuestIdGetter(NoticeboardGuestController controller) {
        super(0, controller, NoticeboardGuestController.class, "getNoticeboardId", "getNoticeboardId()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object invoke() {
        // getClass serves only to null-check the bound receiver; the id read next is static and
        // shared by every instance.
        this.receiver.getClass();
        return NoticeboardGuestController.currentNoticeboardId;
    }
}
