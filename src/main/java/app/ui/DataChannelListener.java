/*
 * Strategy-center listener that acts only on incoming messages: an Integer payload value is stored
 * in the global data channel under the LayoutConfig11 key. Close, error, init and scene-result
 * callbacks are ignored.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class DataChannelListener
implements StrategyCenterListener {
    @Override
    public final void onClose() {
    }

    @Override
    public final void onError(String string, FailResult failResult) {
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onMessage(KeyValuePair3 keyValuePair) {
        StrategyPayload payload = keyValuePair.payload;
        Object value = null;
        if (payload != null) {
            value = payload.value;
        }
        // A null payload leaves value null, so it is dropped along with any non-Integer value.
        if (value instanceof Integer) {
            int intValue = (Integer)value;
            DataChannelGlobal.INSTANCE.put(LayoutConfig11.class, intValue);
        }
    }

    @Override
    public final void onSceneResult(PSPScene pSPScene, CallResult callResult) {
    }
}
