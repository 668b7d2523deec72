/*
 * Reports a throwable in two ways: as a tracked event carrying the event name, the throwable's
 * message and its full stack trace text, and through the error reporter, both under the same event
 * name.
 */
package app.ui;

import android.util.Log;

public final class FeedEventReporter {
    public static final void reportException(String event, Throwable throwable) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("event", event);
        paramsBuilder.putSanitized("msg", throwable.getMessage());
        paramsBuilder.putSanitized("diff_ex_msg", Log.getStackTraceString(throwable));
        EventTracker43.trackEventAll("feed_event_optimize_exception", paramsBuilder.params);
        ErrorReporter22.reportError(throwable, "feed_event_optimize_exception");
    }
}
