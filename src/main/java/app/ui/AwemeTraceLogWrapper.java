/*
 * Forwards every IAwemeTraceLogAdapter call, unchanged, to the adapter that ServiceManager returns
 * for that interface, through one shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.trace.IAwemeTraceLogAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class AwemeTraceLogWrapper implements IAwemeTraceLogAdapter {

    public static final AwemeTraceLogWrapper INSTANCE=new AwemeTraceLogWrapper();

    /**
     * Looked up once, when INSTANCE is built; each later call reuses this same adapter rather than
     * asking ServiceManager again.
     */
    public final IAwemeTraceLogAdapter adapter=ServiceManager.get().getService(IAwemeTraceLogAdapter.class);

    @Override
    public final void report(String eventType, JSONObject jsonObject) throws JSONException {
        adapter.report(eventType, jsonObject);
    }

    @Override
    public final void fillParams(JSONObject jsonObject, String eventType, boolean isAwemeServer) {
        adapter.fillParams(jsonObject, eventType, isAwemeServer);
    }

    @Override
    public final String getCurrentKey() {
        return adapter.getCurrentKey();
    }

    @Override
    public final void logEvent(int priority, String moduleName, String traceId, long duration, String message) {
        adapter.logEvent(priority, moduleName, traceId, duration, message);
    }

    @Override
    public final String resolveKey(String key) {
        return adapter.resolveKey(key);
    }

    @Override
    public final String resolveAlias(String key) {
        return adapter.resolveAlias(key);
    }
}
