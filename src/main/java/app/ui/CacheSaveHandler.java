/*
 * Handles a bridge call that saves the data string under the given key through MMKStorageUtil. It
 * answers with code 1 on success, and with 0 when the key is missing or the save fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil;

import java.util.Map;

public final class CacheSaveHandler implements BridgeHandler {
    @Override
    public final void invoke(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, BridgeCallback5 callback) {
        String value2;
        Object obj2 = map.get("key");
        if (obj2 instanceof String) {
            value2 = (String) obj2;
        } else {
            value2 = null;
        }
        // Non-string data becomes null and is still passed to saveCache, so only the key is
        // required.
        Object obj = map.get("data");
        if (!(obj instanceof String)) {
            obj = null;
        }
        if (value2 == null) {
            callback.onResult(0, "key is null", null);
        } else if (MMKStorageUtil.INSTANCE.saveCache(value2, (String) obj)) {
            callback.onResult(1, "success", null);
        } else {
            callback.onResult(0, "ecMixMallSaveCache failed", null);
        }
    }
}
