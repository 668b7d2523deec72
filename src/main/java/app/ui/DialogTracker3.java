/*
 * Logs dialog analytics events for the show, positive-button click and negative-button click. Each
 * of the three methods builds the same two JSON objects from a DialogLogInfo: common params hold
 * the two cancel flags and dialog params hold the title, content and both action texts. Each then
 * sends them to EventLogger21 under its own event name, with an empty third object. dialogInfo
 * only decides whether anything is logged, and its contents are never read.
 */
package app.ui;

import org.json.JSONObject;

public final class DialogTracker3 {
    public static final int NONE = 0;

    /**
     * Logging is skipped when dialogInfo is null, but dialogLogInfo is read without a check, so it
     * must be non-null whenever dialogInfo is.
     */
    public static final void trackNegativeAction(DialogInfo6 dialogInfo, DialogLogInfo dialogLogInfo) {
        try {
            if (dialogInfo != null) {
                JSONObject commonParams = new JSONObject();
                // The cancel flags go into the common-params object, kept apart from the text
                // fields placed in dialogParams below.
                commonParams.put("cancelable", dialogLogInfo.cancelable);
                commonParams.put("canceledOnTouchOutside", dialogLogInfo.canceledOnTouchOutside);
                JSONObject dialogParams = new JSONObject();
                dialogParams.put("title", dialogLogInfo.title);
                dialogParams.put("content", dialogLogInfo.content);
                dialogParams.put("positive_action", dialogLogInfo.positiveAction);
                dialogParams.put("negative_action", dialogLogInfo.negativeAction);
                EventLogger21.logEvent("ttlive_livesdk_dialog_negative_action_click", commonParams, dialogParams, new JSONObject());
            }
        } catch (Throwable th) {
            // A JSONException from put, or any other failure, is rethrown as it is, without
            // wrapping, so callers see its original type.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds the same payload as trackNegativeAction, and only the event name differs.
     */
    public static final void trackPositiveAction(DialogInfo6 dialogInfo, DialogLogInfo dialogLogInfo) {
        try {
            if (dialogInfo != null) {
                JSONObject commonParams = new JSONObject();
                commonParams.put("cancelable", dialogLogInfo.cancelable);
                commonParams.put("canceledOnTouchOutside", dialogLogInfo.canceledOnTouchOutside);
                JSONObject dialogParams = new JSONObject();
                dialogParams.put("title", dialogLogInfo.title);
                dialogParams.put("content", dialogLogInfo.content);
                dialogParams.put("positive_action", dialogLogInfo.positiveAction);
                dialogParams.put("negative_action", dialogLogInfo.negativeAction);
                EventLogger21.logEvent("ttlive_livesdk_dialog_positive_action_click", commonParams, dialogParams, new JSONObject());
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds the same payload as the two click trackers, logged under the show event name.
     */
    public static final void trackShow(DialogInfo6 dialogInfo, DialogLogInfo dialogLogInfo) {
        try {
            if (dialogInfo != null) {
                JSONObject commonParams = new JSONObject();
                commonParams.put("cancelable", dialogLogInfo.cancelable);
                commonParams.put("canceledOnTouchOutside", dialogLogInfo.canceledOnTouchOutside);
                JSONObject dialogParams = new JSONObject();
                dialogParams.put("title", dialogLogInfo.title);
                dialogParams.put("content", dialogLogInfo.content);
                dialogParams.put("positive_action", dialogLogInfo.positiveAction);
                dialogParams.put("negative_action", dialogLogInfo.negativeAction);
                EventLogger21.logEvent("ttlive_livesdk_dialog_show", commonParams, dialogParams, new JSONObject());
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at runtime, so the original throwable
        // propagates; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
