/*
 * Stateless shared consumer that logs a trigger failure as an error with the throwable's string
 * form, wrapped in begin/end trace markers.
 */
package app.ui;

// Used in NoticeboardUtils.trigger: trigger$disposable$2
public final class NoticeboardTriggerErrorHandler<T> implements Consumer2 {
    public static final NoticeboardTriggerErrorHandler INSTANCE = new NoticeboardTriggerErrorHandler();

    @Override
    public final void accept(Object throwable) {
        TraceSection.begin("NoticeboardUtils@1df6.trigger$disposable$2");
        Logger20.error("NoticeboardUtils", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("trigger onError=").append(throwable)));
        TraceSection.end("NoticeboardUtils@1df6.trigger$disposable$2");
    }
}
