/*
 * Singleton error callback: accept casts its argument to Throwable and logs it as a failed
 * anchor-setting transform, bracketed by the begin and end of one trace section.
 */
package app.ui;

public final class MultiGuestAcceptCallback<T> implements Consumer2 {
    public static final MultiGuestAcceptCallback instance = new MultiGuestAcceptCallback();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("MultiGuestV3Manager@4508.createChannelInternal$1$onSuccess$4$2");
        Logger20.logError("OneVn_MultiGuestV3Manager", "transform anchor setting failed", (Throwable) obj);
        TraceSection.end("MultiGuestV3Manager@4508.createChannelInternal$1$onSuccess$4$2");
    }
}
