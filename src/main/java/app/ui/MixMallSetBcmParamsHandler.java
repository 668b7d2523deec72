/*
 * Bridge handler that copies the bcmParams map into a map of strings, applies it to the page
 * container through ViewClickUtils, and reports success.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MixMallSetBcmParamsHandler implements BridgeMethodHandler4 {
    public final ShopMixMallModule module;

    public MixMallSetBcmParamsHandler(ShopMixMallModule shopModule) {
        this.module = shopModule;
    }

    @Override
    public final void handle(Map params, Map extras, BridgeCallback6 callback) {
        Object obj = params.get("bcmParams");
        Map rawMap = obj instanceof Map ? (Map) obj : null;
        // A missing or non-map bcmParams returns without calling the callback at all.
        if (rawMap == null) {
            return;
        }
        // LinkedHashMap keeps the caller's key order; each non-null value is passed on as its
        // toString form.
        HashMap stringMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) rawMap.entrySet()) {
            // Entries with null values are dropped rather than stored as text. For example, {a: 1,
            // b: null} becomes {a: "1"}.
            if (entry.getValue() != null) {
                stringMap.put(entry.getKey(), entry.getValue().toString());
            }
        }
        ViewClickUtils.applyBcmParams(this.module.getHost().getPageData().container, stringMap);
        callback.onResult(1, "success", null);
    }
}
