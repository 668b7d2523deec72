/*
 * Handles the "app_log" action by turning its params into a tracked event. It reads event_name and
 * event_params, copies every param into a ParamMap4 as strings, and can also merge in the keys of
 * the input JSON from the scene's first argument. It then sends the event through EventTracker43
 * and completes the action. If the name is not a String or the params are not a Map, nothing is
 * tracked and complete is never called.
 */
package app.ui;

import com.tiktok.ttm.TTMParamData;
import com.tiktok.ttm.ttmparam.ITTMParamData;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AppLogHandler extends PspActionHandler {
    @Override
    public final void execute(PspAction action, SceneResult sceneResult) {
        try {
            Map<?, ?> params = action.params;
            Object obj = params.get("event_name");
            if (obj instanceof String) {
                String str = (String) obj;
                if (str != null) {
                    Object obj2 = params.get("event_params");
                    if (obj2 instanceof Map) {
                        Map map = (Map) obj2;
                        if (map != null) {
                            Object obj3 = params.get("append_original_params");
                            // Merging stays off unless append_original_params is a Long equal to
                            // 1. A missing key, an Integer 1 or any other value leaves j at 0.
                            long j = 0;
                            if (obj3 instanceof Long) {
                                Long l = (Long) obj3;
                                if (l != null) {
                                    j = l.longValue();
                                }
                            }
                            boolean z = j == 1;
                            ParamMap4 jSONObject = new ParamMap4();
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                // Keys and values both go through String.valueOf, so a null value
                                // is stored as the text "null".
                                jSONObject.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                            }
                            if (z) {
                                Object[] objArr = sceneResult.args;
                                TTMParamData tTMParamData;
                                ITTMParamData actualParamData;
                                Object inputData = null;
                                // Only the first scene argument is examined, and null args leave
                                // inputData null. The argument must be a TTMParamData whose actual
                                // param data returns a JSONObject, or no merging happens.
                                Object obj4 = (objArr == null ? null : objArr[0]);
                                if ((obj4 instanceof TTMParamData) && (tTMParamData = (TTMParamData) obj4) != null && (actualParamData = tTMParamData.getActualParamData()) != null) {
                                    inputData = actualParamData.getInputData();
                                }
                                if (inputData instanceof JSONObject) {
                                    JSONObject jSONObject2 = (JSONObject) inputData;
                                    if (jSONObject2 != null) {
                                        // Input JSON entries are put after the event params have
                                        // been copied, and each value is stored through its
                                        // toString.
                                        Iterator keys = jSONObject2.keys();
                                        while (keys.hasNext()) {
                                            String str2 = (String) keys.next();
                                            Object obj5 = jSONObject2.get(str2);
                                            jSONObject.put(str2, obj5.toString());
                                        }
                                    }
                                }
                            }
                            ServiceLocator15.INSTANCE.ensureInitialized();
                            EventTracker43.trackEventAll(str, jSONObject);
                            // Completes with a null result, and only on the path where the event
                            // was tracked.
                            complete(action, null);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any Throwable, including a checked JSONException from jSONObject2.get, reaches the
            // caller unchanged, and complete is not called.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    public AppLogHandler() {
    }

    /**
     * Handler key returned by getName.
     */
    public final String name = "app_log";

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
