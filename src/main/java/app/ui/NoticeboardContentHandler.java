/*
 * A Kotlin function reference bound to a NoticeboardController: invoking it with a
 * NoticeboardContent and a source string forwards both to the controller's onNoticeboardMessage
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.NoticeboardContent;

public final class NoticeboardContentHandler extends FunctionReferenceBase implements Function2 {
    public NoticeboardContentHandler(NoticeboardController controller) {
        // The name and signature strings are only metadata for the base class; the call actually
        // made is the one in invoke.
        super(2, controller, NoticeboardController.class, "handlerNoticeboardContent", "handlerNoticeboardContent(Lwebcast/data/multi_guest_play/NoticeboardContent;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NoticeboardController) this.receiver).onNoticeboardMessage((NoticeboardContent) obj, (String) obj2);
        return Unit.INSTANCE;
    }
}
