/*
 * Same show handling as ExchangeShowDialogListener, but for UgFirstConsumeWidget, with the event
 * name fixed to ug_live_first_consume_task.
 */
package app.ui;

import android.content.DialogInterface;

public final class ExchangeShowListener implements DialogInterface.OnShowListener {
    public final UgFirstConsumeWidget this$0;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ExchangeDialogCallback callback = this.this$0.callback;
        if (callback != null) {
            callback.onShow();
        }
        // Uses the same session argument 2 as the daily dialog; a null id skips logging but not
        // the callback.
        String sessionId = ExchangeEventLogger.getSessionId(2);
        if (sessionId != null) {
            ExchangeEventLogger.logEvent(sessionId, "ug_live_first_consume_task", this.this$0.data.taskId);
        }
    }

    public ExchangeShowListener(UgFirstConsumeWidget ugFirstConsumeWidget) {
        this.this$0 = ugFirstConsumeWidget;
    }
}
