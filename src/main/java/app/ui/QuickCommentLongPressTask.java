/*
 * Runnable that QuickCommentTouchListener posts with a delay on touch-down. When it fires, it
 * marks the owner's long press as triggered, so the later release skips the click action. It then
 * runs the optional long-press action inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickCommentLongPressTask implements Runnable {
    public final QuickCommentTouchListener owner;
    public final Function0<Unit> action;

    public QuickCommentLongPressTask(QuickCommentTouchListener owner, QuickCommentLongPressAction action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("QuickCommentDialogManager@d616.getQuickCommentOnTouchDelegate$1$action$1");
        try {
            this.owner.longPressTriggered = true;
            Function0<Unit> function0 = this.action;
            if (function0 != null) {
                function0.invoke();
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed, so the trace end
            // below still runs. Any other throwable propagates and skips the trace end.
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("QuickCommentDialogManager@d616.getQuickCommentOnTouchDelegate$1$action$1");
    }
}
