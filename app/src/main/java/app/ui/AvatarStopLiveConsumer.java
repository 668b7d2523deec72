/*
 * Handles the stop-live report result: logs success only when ResponseChecker accepts the
 * response, and writes nothing for a failed one.
 */
package app.ui;

public final class AvatarStopLiveConsumer<T> implements Consumer2 {
    public static final AvatarStopLiveConsumer INSTANCE = new AvatarStopLiveConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AvatarDataManager@42e9.stopLive$1");
        boolean ok = ResponseChecker.isSuccess((ExtraBaseResponse) obj);
        if (ok) {
            LiveLogger.i("AvatarDataManager", "stop live report success");
        }
        TraceLogger.end("AvatarDataManager@42e9.stopLive$1");
    }
}
