/*
 * When DelayedExecutor is enabled, parses the inject_params JSON. For each registered
 * KVAiInterface service, it converts the JSON to a Map and passes that together with a
 * JsInjectRiskReporterV2 built from inject_config, URL and dataflowId. Requests with inject_params
 * or URL missing or empty are ignored, and malformed JSON is dropped without a report.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectConfig;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.security.ai.KVAiInterface;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsInjectFallbackHandler implements RequestHandler {
    @Override
    public final void handle(Map<String, ? extends Object> map) {
        if (!DelayedExecutor.isEnabled()) {
            return;
        }
        // The casts assume String values; any other type throws ClassCastException out of the
        // handler.
        String str = (String) map.get("inject_params");
        String str2 = (String) map.get("URL");
        if (str == null || str.length() == 0 || str2 == null || str2.length() == 0) {
            return;
        }
        JSInjectConfig jSInjectConfig = (JSInjectConfig) map.get("inject_config");
        // Unboxing throws NullPointerException when dataflowId is absent, and that leaves the
        // handler, because only JSONException is caught.
        int i = (Integer) map.get("dataflowId");
        try {
            JSONObject jSONObject = new JSONObject(str);
            for (KVAiInterface kVAiInterface : ServiceManager.get().getServices(KVAiInterface.class)) {
                Map params = JsonMapConverter.toMap(jSONObject);
                kVAiInterface.fillParams(new JsInjectRiskReporterV2(jSInjectConfig, str2, i), params);
            }
        } catch (JSONException unused) {
        }
    }
}
