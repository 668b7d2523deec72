/*
 * A function reference returning the static current noticeboard id held on NoticeboardController,
 * or null when none is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NoticeboardIdGetter extends FunctionReferenceBase implements Function0 {
    public NoticeboardIdGetter(NoticeboardController controller) {
        super(0, controller, NoticeboardController.class, "getNoticeboardId", "getNoticeboardId()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object invoke() {
        // This only null-checks the receiver; the value comes from the shared static field.
        this.receiver.getClass();
        return NoticeboardController.currentNoticeboardId;
    }
}
