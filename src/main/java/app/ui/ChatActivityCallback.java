/*
 * Sends popup outcomes back to a TakoChatActivity. Success and failure both run every pending
 * back-press handler, empty that list and finish the activity. Failure and popup actions are
 * reported through the activity. Dismissal logs a popup widget-show event, but only when enter
 * params are present.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.ui.TakoChatActivity;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/**
 * Popup result callback for TakoChatActivity: runs the pending handlers and closes the activity.
 */
public final class ChatActivityCallback implements ResultCallback94 {

    public final TakoChatActivity activity;

    public ChatActivityCallback(TakoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Iterator<Function0<Boolean>> it = activity.backPressHandlers.iterator();
        while (it.hasNext()) {
            // Handlers run in iteration order, and each Boolean result is discarded.
            it.next().invoke();
        }
        // Emptying the shared list means a later success or failure on this activity invokes no
        // handlers.
        activity.backPressHandlers.clear();
        activity.finish();
    }

    @Override
    public void onPopupAction(String action) {
        activity.reportPopupAction(action);
    }

    @Override
    public void onFailure(String reason) {
        Iterator<Function0<Boolean>> it = activity.backPressHandlers.iterator();
        while (it.hasNext()) {
            it.next().invoke();
        }
        activity.backPressHandlers.clear();
        // The failure reason is reported as a popup action after the handlers run and before the
        // activity finishes.
        activity.reportPopupAction(reason);
        activity.finish();
    }

    @Override
    public void onDismiss() {
        TakoEnterParams params = activity.getTakoEnterParams();
        // With no enter params, nothing is reported on dismiss.
        if (params != null) {
            EventReporter10.reportWidgetShow(
                    EventReporter10.INSTANCE,
                    params.getProcessId(),
                    params.getEnterFrom(),
                    params.getEnterMethod(),
                    "popup");
        }
    }
}
