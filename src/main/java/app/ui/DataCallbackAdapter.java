/*
 * Adapts an AdDataCallback to the SspResultListener interface by forwarding only the rules map of
 * each result to it.
 */
package app.ui;

import com.bytedance.lynx.hybrid.ssp.base.SSPResponse;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DataCallbackAdapter implements SspResultListener {
    public final Function1<Map<String, ? extends List<SSPResponse.Rule>>, Unit> callback;

    public DataCallbackAdapter(AdDataCallback callback) {
        this.callback = (Function1<Map<String, ? extends List<SSPResponse.Rule>>, Unit>) (Function1) callback;
    }

    @Override
    public final void onResult(String url, Map<String, SSPResponse.Data> data, Map<String, ? extends List<SSPResponse.Rule>> rules) {
        // The URL and data arguments are dropped; only the rules map reaches the callback.
        this.callback.invoke(rules);
    }
}
