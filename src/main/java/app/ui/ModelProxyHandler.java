/*
 * Backs a dynamic proxy for a bridge model interface with a plain map. Each proxied call is
 * dispatched by method name alone: toJSON turns the whole map into a JSONObject, toString returns
 * a fixed hint followed by the map, and any other method is answered with the map value under the
 * name that getPropertyName gives, or null when that key is absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.IDLXDynamic;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ModelProxyHandler implements InvocationHandler {
    public final Map<String, Object> dataSource;
    public final BaseBridgeMethod6<?, ?> bridgeMethod;

    public ModelProxyHandler(Map<String, Object> dataSource, BaseBridgeMethod6<?, ?> bridgeMethod) {
        this.dataSource = dataSource;
        this.bridgeMethod = bridgeMethod;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        if (!method.getName().equals("toJSON")) {
            if (!method.getName().equals("toString")) {
                // Arguments are ignored; only the name that getPropertyName derives from the
                // method matters.
                return dataSource.get(bridgeMethod.getPropertyName(method));
            }
            return "Just need to check if the relevant fields can be obtained, no need to pay attention to the overall situation of the current model. just like this: params.xxx;dataSource = " + dataSource;
        }
        Object result;
        try {
            JSONObject jsonObject = new JSONObject();
            result = jsonObject;
            // Sized for the map's entry count; values are converted here first and copied into the
            // JSONObject only after every entry has converted.
            LinkedHashMap<Object, Object> converted = new LinkedHashMap<>(MapUtils.capacityFor(dataSource.size()));
            for (Map.Entry<String, Object> entry : dataSource.entrySet()) {
                Object value = entry.getValue();
                // Numbers, strings and booleans pass through; lists, maps, dynamic values and
                // nested models are converted; any other type, such as a Float, maps to null.
                converted.put(entry.getKey(),
                        value instanceof Long ? entry.getValue()
                        : value instanceof Integer ? entry.getValue()
                        : value instanceof Double ? entry.getValue()
                        : value instanceof String ? entry.getValue()
                        : value instanceof Boolean ? entry.getValue()
                        : value instanceof List ? XBridgeJsonKt.toJsonArray((List<?>) entry.getValue())
                        : value instanceof Map ? XBridgeJsonKt.toJsonObject((Map<?, ?>) entry.getValue())
                        : value instanceof IDLXDynamic ? DynamicValueKt.toJsonValue((IDLXDynamic) entry.getValue())
                        : entry.getValue() instanceof XBaseModel ? ((XBaseModel) entry.getValue()).toJSON() : null);
            }
            for (Map.Entry<Object, Object> entry : converted.entrySet()) {
                // Null results are skipped, so a map of status 1 and ratio 1.5f gives the JSON
                // object {"status":1}.
                if (entry.getValue() != null) {
                    jsonObject.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
            // Any throwable from conversion or put is captured as a CallFailure instead of
            // escaping the proxy call.
            result = new CallFailure(e);
        }
        // A failed conversion falls back to an empty JSON object
        JSONObject fallback = new JSONObject();
        // On failure the partly filled JSONObject is dropped and never returned.
        if (CallResult.isFailure_impl(result)) {
            return fallback;
        }
        return result;
    }
}
