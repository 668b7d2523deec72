/*
 * On failure it reports the error. On success it passes the result and URL to handleResult with
 * its stored start time, log parameters and request time. The two trailing flags are fixed at true
 * and false.
 */
package app.ui;

import java.util.Map;

public final class PrefetchListenerBasic implements PrefetchListener2 {
    public final long startTime;
    public final Map logParams;
    public final long requestTime;

    @Override // app.ui.PrefetchListener2
    public final void onFailure(Throwable th) {
        FeedUtils2.reportError(th);
    }

    @Override // app.ui.PrefetchListener2
    public final void onSuccess(ConfigSource3 source, String str) {
        FeedUtils2.handleResult(source, str, this.startTime, this.logParams, this.requestTime, true, false);
    }

    public PrefetchListenerBasic(long j, Map map, long j2) {
        this.startTime = j;
        this.logParams = map;
        this.requestTime = j2;
    }
}
