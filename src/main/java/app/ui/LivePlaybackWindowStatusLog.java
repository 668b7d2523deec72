/*
 * Deferred log-message lambda for a live playback window status change. It captures the mute flag
 * and whether the window was closed manually, and formats them only when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LivePlaybackWindowStatusLog extends LambdaBase<Object> implements Function0<Object> {
    public final /* synthetic */ SeaPdpLivePlaybackWindowManager manager;
    public final /* synthetic */ boolean isMute;
    public final /* synthetic */ boolean manualClose;

    public LivePlaybackWindowStatusLog(SeaPdpLivePlaybackWindowManager manager, boolean z, boolean z2) {
        super(0);
        this.manager = manager;
        this.isMute = z;
        this.manualClose = z2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Uses the pooled builder; the release call returns it to the pool, and its result is what
        // invoke returns.
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("SeaPdpLivePlaybackWindowManager");
        builder.append(", ");
        builder.append("live window status change, ");
        builder.append("isMute:");
        builder.append(this.isMute);
        builder.append(", ");
        builder.append("manualClose:");
        builder.append(this.manualClose);
        return StringBuilderPool.release(builder);
    }
}
