/*
 * A Callable that posts a JSON event body to a fixed event-tracking endpoint through the host
 * network service. The access token and a JSON content type are sent as headers. The call returns
 * whatever the request's execute returns. Any Exception is logged with the endpoint and turned
 * into Unit, so it never propagates to the caller. Trace begin and end markers bracket the work on
 * both the success path and the failure path.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostNetwork;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.Charsets;

public final class AdsEventReportTask<V> implements Callable {

    public final String accessToken;

    public final String body;

    public AdsEventReportTask(String accessToken, String body) {
        this.accessToken = accessToken;
        this.body = body;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("BusinessAdsReportHelper@39e2.tryReportServicePlusOptInAdsEvent$1");
        Object result;
        try {
            IHostNetwork network = HostServiceLocator.get(IHostNetwork.class);
            Pair[] headers = new Pair[2];
            String token = this.accessToken;
            headers[0] = new Pair<>("Access-Token", token);
            headers[1] = new Pair<>("Content-Type", "application/json");
            // The body is encoded as UTF-8 bytes before sending.
            result = network.do3rdPartPost("https://business-api.example/open_api/v1.3/event/track/", MapUtilsKt.mapOfPairs(headers), "application/json", this.body.getBytes(Charsets.UTF_8)).execute();
        } catch (Exception e) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("https://business-api.example/open_api/v1.3/event/track/ failed ");
            sb.append(e);
            HostLogger.logFailure(StringBuilderUtils.build(sb));
            result = Unit.INSTANCE;
        }
        TraceLogger.end("BusinessAdsReportHelper@39e2.tryReportServicePlusOptInAdsEvent$1");
        return result;
    }
}
