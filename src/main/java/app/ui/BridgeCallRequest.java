/*
 * Bundles a bridge call's name, its callback and a parameter map; name and callback are fixed at
 * construction, while params can be replaced later.
 */
package app.ui;

import java.util.HashMap;

public final class BridgeCallRequest {
    public final String name;
    public final BridgeCallbackBase callback;
    public HashMap<String, Object> params;

    public BridgeCallRequest(String name, BridgeCallbackBase callback, HashMap<String, Object> params) {
        this.name = name;
        this.callback = callback;
        this.params = params;
    }
}
