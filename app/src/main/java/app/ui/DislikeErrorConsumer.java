/*
 * Singleton error handler for a dislike request: it casts its argument to Throwable, builds a
 * "dislike error: " message string and brackets the work with one begin/end trace label.
 */
package app.ui;

public final class DislikeErrorConsumer<T> implements Consumer2 {

    public static final DislikeErrorConsumer INSTANCE = new DislikeErrorConsumer();

    // 拼接 dislike 请求失败的错误信息
    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FYPNotInterestedAction@3550.execute$disposable$2");
        Throwable throwable = (Throwable) obj;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("dislike error: ");
        String message;
        // A null throwable or a null message both fall back to "unknown", giving "dislike error:
        // unknown".
        if (throwable == null || (message = throwable.getMessage()) == null) {
            message = "unknown";
        }
        StringBuilderUtils.build(builder.append(message));
        TraceLogger.end("FYPNotInterestedAction@3550.execute$disposable$2");
    }
}
