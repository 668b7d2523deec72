/*
 * Handles a failed emote resource load. It runs the optional completion callback, reports the
 * error under requestId, and sends a livesdk_sub_emote_load event with an error code, message,
 * elapsed cost and entry context.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Error handler for emote loading
 */
public final class EmoteLoadErrorHandler<T> implements Consumer2 {
    public final Function0<Unit> onComplete;
    public final long requestId;
    public final long startMillis;
    public final String showEntrance;
    public final StringBuilder emoteId;

    public EmoteLoadErrorHandler(Function0<Unit> onComplete, long requestId, long startMillis,
            String showEntrance, StringBuilder emoteId) {
        this.onComplete = onComplete;
        this.requestId = requestId;
        this.startMillis = startMillis;
        this.showEntrance = showEntrance;
        this.emoteId = emoteId;
    }

    @Override
    public final void accept(Object value) {
        TraceSection.begin("EmotesCommentLazyDispatcher@2531.loadEmoteResource$4");
        Throwable error = (Throwable) value;

        Function0<Unit> callback = this.onComplete;
        if (callback != null) {
            // The callback runs before reporting, so callers are released even if the analytics
            // steps below throw.
            callback.invoke();
        }

        ApiCall.reportError(this.requestId, error);
        // 10001 stays as the code unless the error is an ApiException2 or HttpStatusException. In
        // that default case the message is toString(), or null when the error itself is null.
        int errorCode = 10001;
        String message = error != null ? error.toString() : null;

        // instanceof is false for null, so a null error keeps the defaults; ApiException2 is
        // checked before HttpStatusException.
        if (error instanceof ApiException2) {
            errorCode = ((ApiException2) error).getErrorCode();
            message = ((ApiException2) error).getErrorMsg();
        }
        else if (error instanceof HttpStatusException) {
            errorCode = ((HttpStatusException) error).statusCode;
            message = ((HttpStatusException) error).getMessage();
        }

        // Analytics
        EventBuilder2 event = EventFactory.createEvent("livesdk_sub_emote_load");
        event.putValue(errorCode, "err_code");
        event.putValue(message, "error_detail");
        event.putValue(1, "hit_cache_type");
        // SystemClock.currentThreadTimeMillis is the calling thread's CPU time, not wall time, so
        // startMillis must come from the same clock on the same thread for cost to make sense.
        event.putValue(SystemClock.currentThreadTimeMillis() - this.startMillis, "cost");
        event.putValue(this.showEntrance, "show_entrance");
        event.putValue(this.emoteId, "emote_id");
        event.send();

        TraceSection.end("EmotesCommentLazyDispatcher@2531.loadEmoteResource$4");
    }
}
