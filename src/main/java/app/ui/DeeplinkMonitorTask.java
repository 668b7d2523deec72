package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

public final class DeeplinkMonitorTask<V> implements Callable {
    public final RouteInput routeInput;
    public final boolean intercepted;
    public final DeepLinkResult deepLinkResult;

    public DeeplinkMonitorTask(RouteInput routeInput, DeepLinkResult deepLinkResult, boolean intercepted) {
        this.routeInput = routeInput;
        this.intercepted = intercepted;
        this.deepLinkResult = deepLinkResult;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("SchemaSecurityStrategy@101e.monitorDeeplink$1");

        RouteInput routeInput = this.routeInput;
        boolean intercepted = this.intercepted;
        DeepLinkResult deepLinkResult = this.deepLinkResult;
        Object result;

        try {
            Uri uri = routeInput.uri;
            // A null Uri skips reporting entirely, and the boxed result is null rather than Unit.
            if (uri == null) {
                result = null;
            } else {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("scheme", uri.getScheme());
                jSONObject.put("host", uri.getHost());
                jSONObject.put("uri", uri);
                if (TextUtils.isEmpty(uri.getPath())) {
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append(uri.getScheme());
                    sb.append("://");
                    sb.append(uri.getHost());
                    jSONObject.put("schema", StringBuilderUtils.build(sb));
                } else {
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append(uri.getScheme());
                    sb.append("://");
                    sb.append(uri.getHost());
                    sb.append('/');
                    sb.append(uri.getPath());
                    jSONObject.put("schema", StringBuilderUtils.build(sb));
                    jSONObject.put("path", uri.getPath());
                }
                jSONObject.put("intercepted", intercepted);
                // deepLinkResult is dereferenced only here, inside the try, so a null result
                // becomes a ResultFailure instead of escaping.
                jSONObject.put("allow", deepLinkResult.allow);
                EventReporter36.report("monitor_deeplink_intercept", jSONObject, (JSONObject) null, (JSONObject) null);
                result = Unit.INSTANCE;
            }
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }

        // Boxing comes before TraceLogger.end, so the end call runs on both the success path and
        // the failure path.
        Result2 result2 = Result2.box_impl(result);
        TraceLogger.end("SchemaSecurityStrategy@101e.monitorDeeplink$1");
        return result2;
    }
}
