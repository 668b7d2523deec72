/*
 * Bridge handler that reads a stored string from MMKStorageUtil by the "key" request parameter and
 * answers through the callback, with status 1 and a "data" entry on success or status 0 when the
 * key is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil;

import java.util.Map;

import kotlin.Pair;

public final class CacheGetHandler implements BridgeMethodHandler4 {
    @Override
    public final void handle(Map map, Map map2, BridgeCallback6 bridgeCallback6) {
        Object obj = map.get("key");
        // Any non-string key, including a number, is treated as missing.
        String str = obj instanceof String ? (String) obj : null;
        if (str != null) {
            // A key with nothing stored still succeeds, returning the empty string as its data.
            bridgeCallback6.respond(1, "success", MapFactory.mapOf(new Pair("data", MMKStorageUtil.INSTANCE.getString(str, ""))));
        } else {
            bridgeCallback6.respond(0, "key is null", null);
        }
    }
}
