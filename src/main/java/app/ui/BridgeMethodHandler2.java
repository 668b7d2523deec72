/*
 * Handler contract whose handle reports a boolean outcome and may throw JSONException;
 * DEFAULT_JSON exposes the BridgeJsonUtil singleton.
 */
package app.ui;

import org.json.JSONException;

public interface BridgeMethodHandler2 {
    public static final BridgeJsonUtil DEFAULT_JSON = BridgeJsonUtil.INSTANCE;

    boolean handle(BridgeCall bridgeCall, Object obj, BridgeInvoker bridgeInvoker) throws JSONException;
}
