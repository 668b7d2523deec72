/*
 * A one-argument function that takes a map of recording results and passes it to
 * RecordingRuleRegistry.onRecordingResult with the request id, URL, timestamp and ad captured at
 * construction. It then notifies whatever PrefetchCallback the shared ValueBox holds at that
 * moment.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdDataCallback extends LambdaBase implements Function1 {
    public final String requestId;
    public final String url;
    public final long timestamp;
    public final AwemeRawAd ad;
    /**
     * Read when invoke runs, not at construction, so a callback stored in the box after this
     * object is built is still notified; an empty box skips notification.
     */
    public final ValueBox<PrefetchCallback> resultHolder;

    public AdDataCallback(String requestId, String url, long timestamp, AwemeRawAd ad, ValueBox<PrefetchCallback> resultHolder) {
        super(1);
        this.requestId = requestId;
        this.url = url;
        this.timestamp = timestamp;
        this.ad = ad;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke(Object data) {
        // Unchecked cast: a non-Map argument throws ClassCastException.
        Map map = (Map) data;
        RecordingRuleRegistry.onRecordingResult(this.requestId, map, this.url, this.timestamp, this.ad);
        PrefetchCallback callback = this.resultHolder.element;
        if (callback != null) {
            callback.onComplete();
        }
        return Unit.INSTANCE;
    }
}
