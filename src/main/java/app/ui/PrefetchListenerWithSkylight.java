/*
 * Works like PrefetchListenerBasic, but the two trailing flags for handleResult are chosen by the
 * caller. On failure it only reports the error.
 */
package app.ui;

import java.util.Map;

public final class PrefetchListenerWithSkylight implements PrefetchListener2 {
    public final long startTime;
    public final Map logParams;
    public final long requestTime;
    /**
     * This and fromSkylight are forwarded unchanged to handleResult on success.
     */
    public final boolean enterRoom;
    public final boolean fromSkylight;

    @Override // app.ui.PrefetchListener2
    public final void onFailure(Throwable th) {
        FeedUtils2.reportError(th);
    }

    @Override // app.ui.PrefetchListener2
    public final void onSuccess(ConfigSource3 source, String str) {
        FeedUtils2.handleResult(source, str, this.startTime, this.logParams, this.requestTime, this.enterRoom, this.fromSkylight);
    }

    public PrefetchListenerWithSkylight(long j, Map map, long j2, boolean z, boolean z2) {
        this.startTime = j;
        this.logParams = map;
        this.requestTime = j2;
        this.enterRoom = z;
        this.fromSkylight = z2;
    }
}
