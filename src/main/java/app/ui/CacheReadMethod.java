/*
 * Bridge action that produces a cache key for a piece of data, given either directly as "data" or
 * located by a dotted "service_data_path" inside the item data of a service node in the page's
 * SeaGodaManagerV2. Both routes end in CacheKeyGenerator.generateKey with the page uuid, a suffix
 * and a weak flag taken from need_weak. The key is returned under "cache_key", as an empty string
 * when none could be made.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda.SeaGodaManagerV2;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.text.a0;

public final class CacheReadMethod implements ActionHandler7 {
    public final SearchTreeEntry context;

    public CacheReadMethod(SearchTreeEntry searchTreeEntry) {
        this.context = searchTreeEntry;
    }

    @Override
    public final Object handle(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, SeaPdpCommunicationContext seaPdpCommunicationContext, ResultContinuation<? super SeaPdpActionResult2> continuation) {
        JsonElement kVar;
        JsonObject nVar;
        String cacheKey;
        Object obj = null;
        Object obj2 = map != null ? map.get("data") : null;
        Object obj3 = map != null ? map.get("service_data_path") : null;
        String str = obj3 instanceof String ? (String) obj3 : null;
        Object obj4 = map != null ? map.get("cache_key_suffix") : null;
        String str2 = obj4 instanceof String ? (String) obj4 : null;
        Object obj5 = map != null ? map.get("need_weak") : null;
        // need_weak counts only as an Integer, so a value of another numeric type leaves the weak
        // flag false.
        Integer num = obj5 instanceof Integer ? (Integer) obj5 : null;
        // At least one source is required; when both are present, "data" wins and the path is
        // ignored.
        if (obj2 == null && str == null) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "cache is null ", null, 4);
        }
        AbilityHost findAbilityHost = ScopeChecker.findAbilityHost(this.context, SeaPdpFragmentScope.class);
        if (findAbilityHost != null) {
            obj = findAbilityHost.getAbility(SeaGodaManagerV2.class);
        }
        SeaGodaManagerV2 seaGodaManagerV2 = (SeaGodaManagerV2) ((obj instanceof SeaGodaManagerV2) ? obj : null);
        AbilityHost findAbilityHost2 = ScopeChecker.findAbilityHost(this.context, SeaPdpFragmentScope.class);
        Object obj6 = "uuid";
        if (findAbilityHost2 != null) {
            obj6 = findAbilityHost2.getAbility(PageStateContext.class);
        }
        PageStateContext pageStateContext = (PageStateContext) ((obj6 instanceof PageStateContext) ? obj6 : null);
        // Falls back to the literal "uuid" when no PageStateContext is in scope or page_uuid is
        // not a String.
        Object value = pageStateContext != null ? PageStateContext.getValue(pageStateContext, "page_uuid") : null;
        if (!(value instanceof String)) {
            value = "uuid";
        }
        String str3 = (String) value;
        // Without a usable suffix each call gets a fresh random UUID as its suffix.
        if (str2 == null || a0.LJJJ(str2)) {
            str2 = UUID.randomUUID().toString();
        }
        if (obj2 != null) {
            boolean z = num != null && num.intValue() == 1;
            cacheKey = CacheKeyGenerator.generateKey(obj2, str3, str2, z);
        } else if (str != null) {
            // The path becomes a segment list using a "." separator; the first segment names the
            // service node and the rest walk down its item data.
            List list = a0.LJJLI(str, new String[]{"."}, 0, 6);
            if (list == null || list.isEmpty()) {
                cacheKey = null;
            } else {
                Object elementAt = ListUtils17.elementAt(0, list);
                GodaV2PageInfo godaV2PageInfo;
                Map<String, ServiceNode> serviceNodes;
                ServiceNode serviceNode;
                // A missing manager, page info, node map or node leaves nVar and kVar null: a path
                // of one or two segments then ends with an empty cache_key, while longer paths
                // fail in the walk because an intermediate segment is not a JsonObject.
                if (seaGodaManagerV2 != null && (godaV2PageInfo = seaGodaManagerV2.pageInfo) != null
                        && (serviceNodes = godaV2PageInfo.serviceNodes) != null
                        && (serviceNode = serviceNodes.get(elementAt)) != null) {
                    nVar = serviceNode.itemData;
                    kVar = nVar;
                } else {
                    nVar = null;
                    kVar = null;
                }
                // Walk the remaining path segments; the last one is the cached element.
                int i = 0;
                // For "a.b.c" the list has 3 entries, so the loop sees "b" at i=0 and "c" at i=1;
                // only "c" matches list.size()-2, so "b" must be a JsonObject to descend into
                // while "c" may be any JsonElement and becomes kVar. A one-segment path skips the
                // loop and keys the whole item data.
                for (Object obj7 : ListUtils17.drop(list, 1)) {
                    int i2 = i + 1;
                    if (i < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }
                    String str4 = (String) obj7;
                    JsonElement kVar2 = nVar != null ? nVar.LJJIIJ(str4) : null;
                    if (i == list.size() - 2) {
                        kVar = kVar2;
                    } else if (kVar2 instanceof JsonObject) {
                        nVar = (JsonObject) kVar2;
                    } else {
                        // A non-object at an intermediate segment aborts with the full path in the
                        // message instead of returning an empty key.
                        return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("service path cache is null : ").append(str)), null, 4);
                    }
                    i = i2;
                }
                if (kVar == null) {
                    cacheKey = null;
                } else {
                    boolean z2 = num != null && num.intValue() == 1;
                    cacheKey = CacheKeyGenerator.generateKey(kVar, str3, str2, z2);
                }
            }
        } else {
            cacheKey = null;
        }
        // A null key is sent as an empty string, so a successful result always carries the
        // cache_key field.
        return new SeaPdpActionResult2(null, null, MapUtils5.mutableMapOf(new Pair<>("cache_key", cacheKey == null ? "" : cacheKey)), 3);
    }
}
