/*
 * Click callback for cancelling the reminder popup. When the report flag is set, it logs a cancel
 * click with the stored reason, and it always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelReminderAction extends Lambda implements Function1 {
    public final boolean $reportPopup;
    public final String $reason;

    public CancelReminderAction(boolean reportPopup, String reason) {
        super(1);
        this.$reportPopup = reportPopup;
        this.$reason = reason;
    }

    @Override
    public final Object invoke(Object state) {
        // The state argument is ignored. Only the flag decides whether the event is sent.
        if ($reportPopup) {
            HighlightEventReporter.reportReminderPopup("click", "cancel", $reason);
        }
        return Unit.INSTANCE;
    }

}
