/*
 * Records why a preload failed in the preload service's shared error map, keyed by group and item.
 * ApiServerException errors are stored as "error_" plus their code. Other throwables store the
 * first 10 characters of their message, or "error" when there is no message. A completion
 * callback, if set, runs afterwards.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class PreloadErrorConsumer<T> implements Consumer2 {
    public final LivePreloadService cacheHolder;
    public final String groupKey;
    public final String itemKey;
    public final Runnable onComplete;

    public PreloadErrorConsumer(LivePreloadService preloadService, String str, String str2) {
        this.cacheHolder = preloadService;
        this.groupKey = str;
        this.itemKey = str2;
        // This constructor sets no completion callback, so the run step in accept is skipped.
        this.onComplete = null;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("LivePreloadService@894.preloadAndCache$2");
        Throwable th = (Throwable) o;
        if (th instanceof ApiServerException) {
            // The key joins group and item with a dash, for example "feed-7"; error code 500 is
            // stored as "error_500".
            this.cacheHolder.preloadErrors.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.groupKey).append('-').append(this.itemKey)), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error_").append(((ApiException4) th).getErrorCode())));
        } else {
            String message = th.getMessage();
            ConcurrentHashMap<String, String> concurrentHashMap = this.cacheHolder.preloadErrors;
            String errorKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.groupKey).append('-').append(this.itemKey));
            if (message != null) {
                // Truncation bounds the stored text: "Connection timed out" becomes "Connection".
                if (message.length() > 10) {
                    message = message.substring(0, 10);
                }
                concurrentHashMap.put(errorKey, message);
            } else {
                concurrentHashMap.put(errorKey, "error");
            }
        }
        Runnable runnable = this.onComplete;
        if (runnable != null) {
            runnable.run();
        }
        TraceLogger.end("LivePreloadService@894.preloadAndCache$2");
    }
}
