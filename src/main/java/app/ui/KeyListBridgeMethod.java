/*
 * Bridge method that always answers success, building exposure params from tab_id and key_list;
 * values of the wrong type are passed on as null.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class KeyListBridgeMethod implements BridgeMethodHandler {
    @Override
    public final void handle(Map params, Map extra, BridgeCallback callback) {
        Object obj = params.get("key_list");
        Object obj2 = null;
        List list = obj instanceof List ? (List) obj : null;
        Object obj3 = params.get("tab_id");
        if (obj3 instanceof String) {
            obj2 = (String) obj3;
        }
        callback.onResult(1, "success", MallExposureParams.build((String) obj2, list));
    }
}
