/*
 * JS-callable handler that reads the bridge's cache, using the first argument as a string key.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class GetCacheFunction implements ArgsHandler {
    public final MixMallItemWrapper bridge;

    public GetCacheFunction(MixMallItemWrapper tSPCardBridge7) {
        this.bridge = tSPCardBridge7;
    }

    @Override
    public final Object handle(JsContext jSCContext, List<? extends Object> list) {
        // A null or empty argument list, or a first argument that yields no string, returns null
        // instead of raising an error.
        if (list == null || list.isEmpty()) {
            return null;
        }
        String str = ValueCasts.asStringOrNull(ListProtector.get(list, 0));
        if (str == null) {
            return null;
        }
        return this.bridge.cacheHolder.cache.get(str);
    }
}
