/*
 * A singleton emitter that signals success with Unit when the guest controller holds a current
 * noticeboard id, and completes without a value when that id is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController;

import kotlin.Unit;

public final class NoticeboardReadyEmitter<T> implements EmitterSource {
    public static final NoticeboardReadyEmitter INSTANCE = new NoticeboardReadyEmitter<>();

    @Override
    public final void emit(CallbackResult res) {
        if (NoticeboardGuestController.currentNoticeboardId != null) {
            res.onSuccess(Unit.INSTANCE);
        } else {
            res.onComplete();
        }
    }
}
