/*
 * Logs the outcome of a cancel-upload attempt as a click_cancel_upload_result event, with status
 * sent as text; for example, 1 becomes "1".
 */
package app.ui;

import kotlin.Pair;

public final class CancelUploadEventReporter {
    public static final CancelUploadEventReporter instance = new CancelUploadEventReporter();

    public static void reportCancelUploadResult(int status, String enterFrom, String storyType, String enterPosition) {
        // Null enterFrom and enterPosition become empty strings, but storyType is passed through
        // unchanged.
        if (enterFrom == null) enterFrom = "";
        if (enterPosition == null) enterPosition = "";
        EventLogger13.trackEventAll(
                "click_cancel_upload_result",
                MapUtils5.mapOfPairs(new Pair[]{
                        new Pair<>("status", String.valueOf(status)),
                        new Pair<>("enter_from", enterFrom),
                        new Pair<>("story_type", storyType),
                        new Pair<>("enter_position", enterPosition)
                })
        );
    }
}
