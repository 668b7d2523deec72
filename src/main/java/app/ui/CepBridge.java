/*
 * Contract for a bridge into event processing. onEvent forwards an event id with its JSON data.
 * Callbacks are added or removed by event id and callback id, and each carries a mode. A function
 * can be registered per event id.
 */
package app.ui;

import com.bytedance.pitaya.api.PTYCepCallback;
import com.bytedance.pitaya.api.PTYCepFunction;
import com.bytedance.pitaya.api.bean.PTYCepCallbackMode;

import org.json.JSONObject;

public interface CepBridge {
    void onEvent(String eventId, JSONObject data);

    void registerCallback(String eventId, String callbackId, PTYCepCallback callback, PTYCepCallbackMode mode);

    void unregisterCallback(String eventId, String callbackId);

    void registerFunction(String eventId, PTYCepFunction function);
}
