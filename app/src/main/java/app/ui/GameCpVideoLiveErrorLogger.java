/*
 * Stateless shared error consumer: accept casts its argument to Throwable and logs it with
 * Logger26.error under the GameCpVideoLive tag, wrapped in a TraceLogger begin and end pair that
 * share one label.
 */
package app.ui;

public final class GameCpVideoLiveErrorLogger<T> implements Consumer2 {
    public static final GameCpVideoLiveErrorLogger ERROR_LOGGER = new GameCpVideoLiveErrorLogger();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GamePartnershipBeforeVideoLiveSlotWidget@fc30.tryPlugGamesInVideoLive$2");
        Logger26.error("GameCpVideoLive", (Throwable) obj);
        TraceLogger.end("GamePartnershipBeforeVideoLiveSlotWidget@fc30.tryPlugGamesInVideoLive$2");
    }
}
