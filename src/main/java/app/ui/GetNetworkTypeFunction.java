package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Callable bound to a NetworkStatusHandler that answers a network-type request. It refreshes
 * signal strength and proxy state on the device-info module, reads its network status, builds a
 * JSON reply and sends it to the callback id through the API registry. The caller only gets a
 * fixed success marker back; the data travels through sendResult.
 */
public final class GetNetworkTypeFunction extends FunctionReferenceBase implements Function2 {
    public GetNetworkTypeFunction(NetworkStatusHandler handler) {
        super(2, handler, NetworkStatusHandler.class, "getNetworkType", "getNetworkType(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object param, Object cbId) {
        try {
            // The second argument must be a Number holding the callback id, or the cast throws.
            int i = ((Number) cbId).intValue();
            NetworkStatusHandler handler = (NetworkStatusHandler) this.receiver;

            DeviceInfoModule module = handler.runtime.storageModule;
            // Both refreshes run before the status is read, so the reply carries current signal
            // and proxy values.
            module.updateSignalStrength();
            module.updateProxyState();

            NetworkStatus2 networkStatus = module.networkStatus;

            String networkType = NetworkStatusHandler.networkTypeName(networkStatus.networkType);

            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("networkType", networkType);
            jSONObject3.put("weakNet", networkStatus.weakNet);
            jSONObject3.put("hasSystemProxy", networkStatus.hasSystemProxy);
            jSONObject3.put("signalStrength", networkStatus.signalStrength);

            JSResponse responseEmpty = JSResponse.DEFAULT_RESULT;
            JSResponse jSResponse = ResultFactory6.success(jSONObject3);
            handler.runtime.apiRegistry.sendResult(i, jSResponse);

            return JSResponse.SUCCESS_RESULT;
        } catch (Throwable thrown) {
            // Any failure, such as a JSONException from put, is rethrown as it is, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
