/*
 * Error handler for the post cache request. Inside a trace section opened at entry and closed at
 * exit, it logs the message, records the failure in ProfileAwemeCache.lastError and then invokes
 * the registered callback, if any.
 */
package app.ui;

// 아이템 캐시 요청 에러 처리 consumer
public final class CacheErrorConsumer<T> implements Consumer2 {
    public static final CacheErrorConsumer INSTANCE = new CacheErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ProfileAwemeCacheManager$Companion@eddc.getAwemeCache$4");
        Throwable error = (Throwable) obj;
        Logger3.error("Profile_ProfileAwemeCacheManager",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("api requestError: ").append(error != null ? error.getMessage() : null)));

        // An Exception is stored as it is. Any other Throwable, and a null input, becomes the
        // cause of a new Exception, so lastError always holds an Exception by the time the
        // callback runs.
        if (error instanceof Exception) {
            Object lock = ProfileAwemeCache.lock;
            ProfileAwemeCache.lastError = (Exception) error;
            ResultCallback callback = ProfileAwemeCache.callback;
            if (callback != null) {
                ((CallbackHolder2) callback).invoke();
            }
        } else {
            Object lock = ProfileAwemeCache.lock;
            ProfileAwemeCache.lastError = new Exception(error);
            ResultCallback callback = ProfileAwemeCache.callback;
            if (callback != null) {
                ((CallbackHolder2) callback).invoke();
            }
        }
        TraceLogger.end("ProfileAwemeCacheManager$Companion@eddc.getAwemeCache$4");
    }
}
