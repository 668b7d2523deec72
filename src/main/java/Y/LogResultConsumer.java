/*
 * Passes one callback value to one of six logging handlers, chosen by the type code given at
 * construction. Each handler writes a message that combines the stored url string with the value.
 * Each handler opens and closes a TraceLogger section with the same label, so the begin and end
 * labels must be kept identical when edited. Handlers 0 and 1 log the value as text, 2 reads a
 * status code from a BaseResponse, 3 ignores the value, and 4 and 5 hand it on as a Throwable.
 */
package Y;

import app.ui.Consumer2;
import app.ui.Logger26;
import app.ui.StoryLogger;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.bytedance.android.live.network.response.BaseResponse;

public class LogResultConsumer implements Consumer2 {
    // Selects the handler that accept() runs.
    public final int type;
    /**
     * Free text placed into each log line; handlers use it as a url, an extra value or a source
     * label depending on type.
     */
    public String url;

    /**
     * The string becomes url and the int becomes the final type code, so one instance always
     * routes to the same handler.
     */
    public LogResultConsumer(String str, int i) {
        this.type = i;
        this.url = str;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        // Codes outside 0 to 5 reach default and return without logging anything.
        switch (this.type) {
            case 0:
                logImageMetaSuccess(this, obj);
                return;
            case 1:
                logImageMetaFailure(this, obj);
                return;
            case 2:
                logUnreadRoomResult(this, obj);
                return;
            case 3:
                logStoryViewed(this, obj);
                return;
            case 4:
                logStoryViewFailed(this, obj);
                return;
            case 5:
                logTimerError(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Logs the received metadata value next to url at info level.
     */
    public static final void logImageMetaSuccess(LogResultConsumer consumer, Object obj) {
        TraceLogger.begin("NoticeboardGuestController@462f.getImageMetaFromPublicServer$1");
        Logger26.logInfo("NoticeboardGuestController", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getImageMetaInfo url=").append(consumer.url).append(" imageMetaData=").append(obj)));
        TraceLogger.end("NoticeboardGuestController@462f.getImageMetaFromPublicServer$1");
    }

    /**
     * Failure counterpart of logImageMetaSuccess: the value is the error, but it is logged as text
     * at info level rather than passed as a Throwable.
     */
    public static final void logImageMetaFailure(LogResultConsumer consumer, Object obj) {
        TraceLogger.begin("NoticeboardGuestController@462f.getImageMetaFromPublicServer$2");
        Logger26.logInfo("NoticeboardGuestController", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getImageMetaInfo url=").append(consumer.url).append(" throwable=").append(obj)));
        TraceLogger.end("NoticeboardGuestController@462f.getImageMetaFromPublicServer$2");
    }

    /**
     * The value is cast to BaseResponse without a check, so any other type throws
     * ClassCastException before the end trace call runs; only its statusCode is logged, at debug
     * level.
     */
    public static final void logUnreadRoomResult(LogResultConsumer consumer, Object obj) {
        TraceLogger.begin("DrawRoomListProvider@3742.uploadUnReadItem$2$1$1");
        Logger26.logDebug("DrawRoomListProvider", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Collecting unread room result, extra: ").append(consumer.url).append(", statusCode: ").append(((BaseResponse) obj).statusCode).append('.')));
        TraceLogger.end("DrawRoomListProvider@3742.uploadUnReadItem$2$1$1");
    }

    /**
     * Ignores the callback value and logs only url; the getClass() call on INSTANCE only
     * dereferences the instance, and the log itself goes through the static method.
     */
    public static final void logStoryViewed(LogResultConsumer consumer, Object obj) {
        TraceLogger.begin("StoryFeedService@825.reportStoryViewed$1");
        StoryLogger storyLogger = StoryLogger.INSTANCE;
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("succeeded for ").append(consumer.url));
        storyLogger.getClass();
        StoryLogger.logInfo("reportViewed", message);
        TraceLogger.end("StoryFeedService@825.reportStoryViewed$1");
    }

    /**
     * Error counterpart of logStoryViewed: the value must be a Throwable, which is handed to
     * logError so the stack trace stays with the message.
     */
    public static final void logStoryViewFailed(LogResultConsumer consumer, Object obj) {
        TraceLogger.begin("StoryFeedService@825.reportStoryViewed$2");
        Throwable th = (Throwable) obj;
        StoryLogger storyLogger = StoryLogger.INSTANCE;
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failed for ").append(consumer.url));
        storyLogger.getClass();
        StoryLogger.logError("reportViewed", message, th);
        TraceLogger.end("StoryFeedService@825.reportStoryViewed$2");
    }

    /**
     * Logs a timer stream error at error level with url as its source; a value that is not a
     * Throwable throws at the cast before the trace is closed.
     */
    public static final void logTimerError(LogResultConsumer consumer, Object obj) {
        TraceLogger.begin("MultiTopLiveTopModuleTimerManager@96ac.startPrefetchTimerIfNeeded$2");
        Throwable th = (Throwable) obj;
        Logger26.logError("MultiTopLiveTopModuleTimerManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TopModuleTimerManager RxJava timer error, source: ").append(consumer.url)), th);
        TraceLogger.end("MultiTopLiveTopModuleTimerManager@96ac.startPrefetchTimerIfNeeded$2");
    }
}
