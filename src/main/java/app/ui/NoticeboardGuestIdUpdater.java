/*
 * Stores the noticeboard id in NoticeboardGuestController's static field, then emits it as text on
 * noticeboardSubject, or an empty string for null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController;

public final class NoticeboardGuestIdUpdater {
    public static void publishGuestId(Long noticeboardId) {
        NoticeboardGuestController.currentNoticeboardId = noticeboardId;
        NoticeboardGuestController.noticeboardSubject.onNext(noticeboardId == null ? "" : noticeboardId.toString());
    }
}
