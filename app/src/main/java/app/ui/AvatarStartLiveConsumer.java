/*
 * Handles the start-live report result: writes an info log only when ResponseChecker accepts the
 * response, and does nothing visible for a failure.
 */
package app.ui;

public final class AvatarStartLiveConsumer<T> implements Consumer2 {
    public static final AvatarStartLiveConsumer INSTANCE = new AvatarStartLiveConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AvatarDataManager@42e9.startLive$1");
        boolean ok = ResponseChecker.isSuccess((ExtraBaseResponse) obj);
        if (ok) {
            LiveLogger.i("AvatarDataManager", "start live report success");
        }
        TraceLogger.end("AvatarDataManager@42e9.startLive$1");
    }
}
