/*
 * Logs a successful collect-unread response at info level, wrapped in matching trace begin and end
 * markers.
 */
package app.ui;

public final class CohostUnreadResponseConsumer<T> implements Consumer2 {
    public static final CohostUnreadResponseConsumer INSTANCE = new CohostUnreadResponseConsumer<>();

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("MultiCoHostUpgradeListPresenter@7661.sendCollectUnreadRequest$1");
        // The response is appended as an object, so its toString form is what gets logged.
        LiveLogger.info("CohostCollectUnread", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("resp = ").append(response)));
        TraceLogger.end("MultiCoHostUpgradeListPresenter@7661.sendCollectUnreadRequest$1");
    }
}
