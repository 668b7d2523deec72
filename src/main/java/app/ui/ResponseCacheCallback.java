/*
 * Merges the "data" object of a fetched JSON response into a shared translation registry, under a
 * scene and then a key. On success, a failed result box gives a null body. If the parsed map's
 * "data" is a Map, the code makes sure both the scene entry and the key holder exist, then copies
 * in the non-null values. Failures are ignored, so the registry keeps whatever it held before.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public final class ResponseCacheCallback implements ResponseCallback {
    public final String scene;
    public final String key;

    public ResponseCacheCallback(String scene, String str) {
        this.scene = scene;
        this.key = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A failed result box is treated as no response, so the body becomes null.
        ResponseWrapper responseWrapper = (ResponseWrapper) (ResultBox.isFailure_impl(obj) ? null : obj);
        String body = responseWrapper != null ? responseWrapper.body : null;
        Map map2 = (Map) GsonProtectorUtils.fromJson(JsonUtils11.gson(), body, (Type) Map.class);
        if (map2 != null) {
            String str = this.scene;
            String str2 = this.key;
            // Only an object-shaped "data" value is merged; arrays, strings or a missing field
            // leave the registry untouched.
            if (map2.get("data") instanceof Map) {
                Object obj4 = map2.get("data");
                if (!(obj4 instanceof Map)) {
                    obj4 = null;
                }
                Map map3 = (Map) obj4;
                // This registry is a static shared instance, so every callback for the same scene
                // and key writes into the same holder.
                ResourceRegistry registry = StringResolver.translateResource;
                // The scene entry is created empty if absent, so entries accumulate across
                // responses and are never removed here.
                if (registry.entries.get(str) == null) {
                    registry.entries.put(str, new TemplateEntry(null));
                }
                TemplateEntry templateEntry = registry.entries.get(str);
                Map<String, MapHolder> map;
                // A key holder is added only when the entry's fields map exists; if fields is
                // null, nothing is created and the merge below is skipped.
                if (templateEntry == null || (map = templateEntry.fields) == null || map.get(str2) == null) {
                    TemplateEntry templateEntry2 = registry.entries.get(str);
                    Map<String, MapHolder> fields = templateEntry2 != null ? templateEntry2.fields : null;
                    if (fields != null) {
                        fields.put(str2, new MapHolder(null));
                    }
                }
                TemplateEntry templateEntry3 = registry.entries.get(str);
                Map<String, MapHolder> fields2 = templateEntry3 != null ? templateEntry3.fields : null;
                if (fields2 != null) {
                    MapHolder mapHolder = fields2.get(str2);
                    Map values = mapHolder != null ? mapHolder.values : null;
                    if (values != null && map3 != null) {
                        // Non-null values overwrite existing keys; for example, data
                        // {"a":"x","b":null} sets only a to x and leaves any older b in place.
                        for (Map.Entry entry : (Set<Map.Entry>) map3.entrySet()) {
                            Object value = entry.getValue();
                            if (value != null) {
                                values.put(entry.getKey(), value);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(FetchError fetchError) {
    }
}
