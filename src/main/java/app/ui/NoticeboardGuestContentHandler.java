/*
 * A function reference bound to a NoticeboardGuestController: invoking it forwards a
 * NoticeboardContent and a string to the guest controller's handlerNoticeboardContent and returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.NoticeboardContent;

public final class NoticeboardGuestContentHandler extends FunctionReferenceBase implements Function2 {
    public NoticeboardGuestContentHandler(NoticeboardGuestController controller) {
        // Arity 2 with the given controller as the bound receiver; the name and JVM signature
        // describe the target to the base class.
        super(2, controller, NoticeboardGuestController.class, "handlerNoticeboardContent", "handlerNoticeboardContent(Lwebcast/data/multi_guest_play/NoticeboardContent;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NoticeboardGuestController) this.receiver).handlerNoticeboardContent((NoticeboardContent) obj, (String) obj2);
        return Unit.INSTANCE;
    }
}
