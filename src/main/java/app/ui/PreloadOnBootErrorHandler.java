/*
 * Singleton error consumer for the boot-time story inbox preload. It builds a message from the
 * error code, message and stack trace, stamps preloadEnd with the current time and reports a
 * failed preload through StoryInboxPreloadPerf.
 */
package app.ui;

import android.util.Log;

public final class PreloadOnBootErrorHandler<T> implements _0FfG {
    public static final PreloadOnBootErrorHandler INSTANCE = new PreloadOnBootErrorHandler<>();
    @Override
    public void accept(Object o) {
        TraceLogger.begin("StoryInboxService@5d4b.preloadOnBoot$2");
        Throwable th = (Throwable) o;
        String stack = Log.getStackTraceString(th);
        // Any throwable that is not an ApiErrorException is reported with error code -1, followed
        // by the message and stack trace on separate lines.
        String errorMsg = StringBuilderPool.release(StringBuilderPool.acquire().append("error_code = ")
                .append(th instanceof ApiErrorException ? ((ApiErrorException) th).getErrorCode() : -1).append('\n')
                .append(th.getMessage()).append('\n').append(stack));
        StoryInboxPreloadPerf.preloadEnd = System.currentTimeMillis();
        StoryInboxPreloadPerf.reportPerf(false, errorMsg);
        TraceLogger.end("StoryInboxService@5d4b.preloadOnBoot$2");
    }
}
