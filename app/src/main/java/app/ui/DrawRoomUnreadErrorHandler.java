/*
 * Shared, stateless error consumer that logs any error from the unread-item upload as a warning,
 * inside a trace section.
 */
package app.ui;

public final class DrawRoomUnreadErrorHandler<T> implements Consumer2 {
    /**
     * Holds no state, so this one instance can serve every subscription.
     */
    public static final DrawRoomUnreadErrorHandler INSTANCE = new DrawRoomUnreadErrorHandler<>();

    @Override
    public final void accept(Object th) {
        TraceSection.begin("DrawRoomListProvider@3742.uploadUnreadWhenExpired$1$2");
        Logger20.warn("DrawRoomListProvider", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("error on upload unread item e = ").append(th)));
        TraceSection.end("DrawRoomListProvider@3742.uploadUnreadWhenExpired$1$2");
    }
}
