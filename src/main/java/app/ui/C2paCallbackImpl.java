/*
 * Supplies the network hooks that the C2PA read/write SDK calls through NetworkDepend. The
 * certificate URL and timestamp host come from the allowlist config. Monitor logs and performance
 * JSON go to the event reporters. Remote signing and plain GET requests run through C2PAApi, and
 * any exception is turned into a C2paNetworkResult with code -1 and an empty body.
 */
package app.ui;

import android.content.Context;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.ss.android.ugc.aweme.aigc.C2PAApi;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class C2paCallbackImpl implements NetworkDepend {
    public final Context context;

    public C2paCallbackImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void enableDebug() {
    }

    @Override
    public final void getCertFailRetryIntervalSeconds() {
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void getIoExecutor() {
    }

    @Override
    public final String getRemoteCertDownloadURL() {
        // Host and path are joined with no separator, so the host value must end with a slash or
        // the path must begin with one.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append(C2paConfig.getAllowlistConfig().remoteCertHost);
        builder.append(C2paConfig.getAllowlistConfig().remoteCertPath);
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final String getTimeStampRequestHost() {
        return C2paConfig.getAllowlistConfig().tsaHost;
    }

    @Override
    public final void monitorLogSend(String logLabel, String varArg) {
        JSONObject object;
        try {
            object = new JSONObject(varArg);
        } catch (JSONException e) {
            // Malformed JSON in varArg is dropped here, and nothing is reported for that label.
            return;
        }
        MonitorEventReporter.report(logLabel, object);
    }

    @Override
    public final C2paNetworkResult onRemoteSign(byte[] bytes) {
        try {
            return C2PAApi.readResponse(C2PAApi.defaultApi
                    .c2paSign(C2paConfig.getAllowlistConfig().remoteSignPath, new TypedByteArray("", bytes))
                    .execute());
        } catch (Exception ex) {
            // The exception is logged, not rethrown, so the SDK always gets a result, with -1
            // marking failure.
            ExceptionReporter.logException(ex);
            return new C2paNetworkResult(-1L, "", "", new byte[0]);
        }
    }

    @Override
    public final C2paNetworkResult requestNetwork(String url, Map headers) {
        C2PAApi.Api api = C2PAApi.defaultApi;
        // An empty URL returns -1 with a message before any request is made. A null URL throws
        // here, outside the try block, so it is not turned into a -1 result.
        if (url.length() == 0) {
            return new C2paNetworkResult(-1L, "URL is empty", "", new byte[0]);
        }

        try {
            RequestOptions options = new RequestOptions();
            // The request goes to the URL given by the caller.
            return C2PAApi.readResponse(C2PAApi.client
                    .doGet(url, headers, null, options)
                    .execute());
        } catch (Exception ex) {
            ExceptionReporter.logException(ex);
            return new C2paNetworkResult(-1L, "", "", new byte[0]);
        }
    }

    @Override
    public final void reportPerformance(JSONObject jsonObject) {
        // Every performance payload is sent under the single event name
        // c2pa_read_write_sdk_performance.
        AppLogEventTracker.trackText2ImageJson("c2pa_read_write_sdk_performance", jsonObject);
    }
}
