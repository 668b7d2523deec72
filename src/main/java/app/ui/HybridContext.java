/*
 * Base hybrid context whose instance methods all do nothing or return null or false, for
 * subclasses to override. Because onCallAllowed returns false, calls are refused unless a subclass
 * says otherwise.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HybridContext {
    public BridgeContextWrapper getHostDefault() {
        return null;
    }

    public boolean onCallAllowed(BridgeCall bridgeCall) {
        return false;
    }

    public void onDispatchResult(ResourceRequest resourceRequest) {
    }

    public void onBridgeEvent(BridgeEvent bridgeEvent) {
    }

    public void onEvents(List<String> list, List<? extends JSONObject> list2) {
    }

    public void onBridgeMethod(BridgeMethod3 bridgeMethod3) {
    }

    @StrategyMarker
    public void onLegacyCall(SearchConfigBuilder searchConfigBuilder) {
    }

    public void onNameChanged(String str) {
    }

    public void onServicesChanged(Map<Class<?>, ? extends StrongServiceHolder<?>> map) {
    }

    public void registerEventClass(Class<? extends AdSparkPlugin> cls, BridgeContext2 bridgeContext2) {
    }

    public <T> void registerInstance(Class<T> cls, T t) {
    }

    public <T> void registerInstanceOnce(Class<T> cls, T t) {
    }

    public void sendEvent(String str, JSONObject jSONObject) {
    }

    /**
     * Static helper that registers a class for BridgeContext2.ALL through the instance method, so
     * a subclass override of registerEventClass receives it.
     */
    public static void registerAllEvents(HybridContext hybridContext, Class cls) {
        hybridContext.registerEventClass(cls, BridgeContext2.ALL);
    }
}
