/*
 * When the daily UG consume dialog shows, notifies its callback if one is set, then logs a show
 * event with the dialog's event name and task id.
 */
package app.ui;

import android.content.DialogInterface;

public final class ExchangeShowDialogListener implements DialogInterface.OnShowListener {
    public final DailyUgConsumeDialog this$0;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ExchangeDialogCallback callback = this.this$0.callback;
        if (callback != null) {
            callback.onShow();
        }
        String sessionId = ExchangeEventLogger.getSessionId(2);
        // With no session id for argument 2, the event is skipped, but the callback has already
        // run.
        if (sessionId != null) {
            ExchangeEventLogger.logEvent(sessionId, this.this$0.getEventName(), this.this$0.data.taskId);
        }
    }

    public ExchangeShowDialogListener(DailyUgConsumeDialog dailyUgConsumeDialog) {
        this.this$0 = dailyUgConsumeDialog;
    }
}
