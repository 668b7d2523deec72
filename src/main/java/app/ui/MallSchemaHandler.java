/*
 * Resolves a schema URL for a scene. parse takes the scene and optional custom_params. execute
 * looks up the scene's entry in the current item's schema data and builds its query parameters
 * with buildParams. Those parameters come from page values, trace values, nested objects, static
 * values and the caller's params. The finished URL string is the success value. If building
 * throws, the unmodified URL is returned instead, and a missing scene or URL fails the invocation.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.google.gson.Gson;
import com.google.gson.e;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.schema.ECMixMallSchemaDataItemDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.schema.ECMixMallSchemaParamsDTO;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

import unnamed.ListMapDeserializer;

public final class MallSchemaHandler extends ActionHandler13<SchemaRequest> {
    public final ContainerController valueSource;

    /**
     * Serializes nested parameter maps into JSON strings inside buildParams.
     */
    public final Gson gson;

    public MallSchemaHandler(ContainerController containerController) {
        this.valueSource = containerController;
        e eVar = new e();
        eVar.LJI = true;
        this.gson = eVar.LIZ();
    }

    @Override
    public final CheckResult9<SchemaRequest> parse(Map<String, ? extends Object> map) {
        Map map2;
        Object obj = null;
        Object obj2 = map != null ? map.get("scene") : null;
        String str = obj2 instanceof String ? (String) obj2 : null;
        if (!(str == null || a0.LJJJ(str))) {
            if (map != null) {
                obj = map.get("custom_params");
            }
            if (!(obj instanceof Map)) {
                map2 = null;
            } else {
                map2 = (Map) obj;
            }
            return new CheckResult9<>(true, new SchemaRequest(str, map2));
        }
        return new CheckResult9<>(false, null);
    }

    @Override
    public final void execute(ActionInvocation actionInvocation, Object obj) {
        BaseItemVo itemVo;
        String value2;
        Uri.Builder buildUpon;
        Map<String, ECMixMallSchemaDataItemDTO> map;
        ECMixMallSchemaDataItemDTO eCMixMallSchemaDataItemDTO = null;
        SchemaRequest schemaRequest = (SchemaRequest) obj;
        if (schemaRequest != null) {
            // The entry is found by scene in the item's schemaDataItems. With no item wrapper, no
            // schema map or no matching scene, it stays null and the invocation fails further
            // down.
            Object obj2 = actionInvocation.context.extras.get("item");
            if (obj2 instanceof MixMallItemWrapper) {
                itemVo = (BaseItemVo) obj2;
                if (!(itemVo == null || (map = itemVo.schemaDataItems) == null)) {
                    eCMixMallSchemaDataItemDTO = map.get(schemaRequest.scene);
                }
            } else {
                itemVo = null;
            }
            // An entry whose URL is null or rejected by LJJJ is handled like a missing scene.
            if (eCMixMallSchemaDataItemDTO != null && (value2 = eCMixMallSchemaDataItemDTO.url) != null && !a0.LJJJ(value2)) {
                try {
                    buildUpon = UriProtector.parse(eCMixMallSchemaDataItemDTO.url).buildUpon();
                    // The top-level call passes false, so mode 2 children are not Uri-encoded
                    // here, because appendQueryParameter already encodes each key and value.
                    Map map2 = (Map) buildParams(eCMixMallSchemaDataItemDTO.mergeData, itemVo.trackState, schemaRequest.params, false);
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // Values are turned into text with String.valueOf, which would make a null
                    // into the word null, so null entries are skipped.
                    for (Map.Entry next : (Set<Map.Entry>) map2.entrySet()) {
                        if (next.getValue() != null) {
                            linkedHashMap.put(next.getKey(), next.getValue());
                        }
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        buildUpon.appendQueryParameter((String) entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    Uri build = buildUpon.build();
                    actionInvocation.succeed(build.toString());
                    return;
                } catch (Exception e2) {
                    JsonUtils3.toJson(eCMixMallSchemaDataItemDTO);
                    actionInvocation.context.logger.log(3, "merge schema error", "", e2);
                    actionInvocation.succeed(eCMixMallSchemaDataItemDTO.url);
                    return;
                }
            }
            // Reached when no usable entry exists: the scene is logged and the invocation fails
            // with no payload.
            String message = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("can't find schema scene: ").append(schemaRequest.scene));
            actionInvocation.context.logger.log(3, message, "", (Throwable) null);
            actionInvocation.fail(null);
        }
    }

    /**
     * Deep-merges map2 into a new copy of map. On a shared key map2 wins, unless both values are
     * maps, which are then merged recursively. New keys are added after map's own keys. Example:
     * {a:{x:1,y:2}, b:1} with {a:{y:3}, b:{z:1}} gives {a:{x:1,y:3}, b:{z:1}}. Only new maps are
     * written, never the inputs.
     */
    public static Map<String, Object> mergeMaps(Map<String, ? extends Object> map, Map<String, ? extends Object> map2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        for (Map.Entry<String, ? extends Object> next : map2.entrySet()) {
            Object key = next.getKey();
            Object value = next.getValue();
            Object obj = linkedHashMap.get(key);
            if ((obj instanceof Map) && (value instanceof Map)) {
                value = mergeMaps((Map) obj, (Map) value);
            }
            linkedHashMap.put(key, value);
        }
        return linkedHashMap;
    }

    /**
     * Builds one level of parameters in a fixed order, with later steps overwriting earlier keys:
     * page values, trace values, each objParams child built recursively, static params, then the
     * caller's map. Null values are removed at the end. z is false at the top and true for every
     * nested call, which decides whether mode 2 output is Uri-encoded.
     */
    public final Object buildParams(ECMixMallSchemaParamsDTO eCMixMallSchemaParamsDTO, TrackState2 trackState2, Map<String, ? extends Object> map, boolean z) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        PageStructure pageStructure = this.valueSource.getPageStructure();
        if (eCMixMallSchemaParamsDTO != null) {
            Map<String, String> map2 = eCMixMallSchemaParamsDTO.pageParams;
            if (map2 != null) {
                for (Map.Entry<String, String> entry : map2.entrySet()) {
                    Object key = entry.getKey();
                    // Each page param maps an output key to a lookup key in the page structure's
                    // NATIVE scope. Unresolved keys are left out rather than stored as null.
                    Object pageValue = pageStructure.getValue(entry.getValue(), StorageScope.NATIVE, MapUtils5.emptyMap());
                    if (pageValue != null) {
                        linkedHashMap.put(key, pageValue);
                    }
                }
            }
            Map<String, String> map3 = eCMixMallSchemaParamsDTO.traceParams;
            if (map3 != null) {
                for (Map.Entry<String, String> entry2 : map3.entrySet()) {
                    Object key2 = entry2.getKey();
                    String value2 = entry2.getValue();
                    // Trace values resolve through the item's PlayStats. With no track state or no
                    // stats, every trace key is skipped.
                    if (trackState2 != null) {
                        PlayStats trackMap = trackState2.trackValues;
                        if (trackMap != null) {
                            Object traceValue = trackMap.resolve(value2);
                            if (traceValue != null) {
                                linkedHashMap.put(key2, traceValue);
                            }
                        }
                    }
                }
            }
        }
        if (eCMixMallSchemaParamsDTO != null) {
            Map<String, ECMixMallSchemaParamsDTO> map4 = eCMixMallSchemaParamsDTO.objParams;
            if (map4 != null) {
                for (Map.Entry<String, ECMixMallSchemaParamsDTO> entry3 : map4.entrySet()) {
                    Object key3 = entry3.getKey();
                    ECMixMallSchemaParamsDTO childParams = entry3.getValue();
                    Map childMap = null;
                    // If the caller's value under the same key is a Map, it becomes the child's
                    // own custom params, so caller overrides reach nested objects.
                    Object childValue = map != null ? map.get(key3) : null;
                    if (childValue instanceof Map) {
                        childMap = (Map) childValue;
                    }
                    Object merged = buildParams(childParams, trackState2, childMap, true);
                    // 1: as JSON string, 2: as JSON string, URL-encoded when nested
                    int i = childParams.mergeMode;
                    if (i == 1) {
                        merged = GsonProtectorUtils.toJson(this.gson, merged);
                    } else if (i == 2) {
                        String json2 = GsonProtectorUtils.toJson(this.gson, merged);
                        merged = json2;
                        if (z) {
                            merged = Uri.encode(json2);
                        }
                    }
                    // For mode 2 at depth one or more, a child {a: "b c"} becomes the JSON text
                    // and is then Uri-encoded to %7B%22a%22%3A%22b%20c%22%7D. Any mode other than
                    // 1 or 2 stores the child as a Map.
                    linkedHashMap.put(key3, merged);
                }
            }
            n nVar = eCMixMallSchemaParamsDTO.staticParams;
            if (nVar != null) {
                // Static params are added after objParams, so a static key replaces a built object
                // with the same name.
                linkedHashMap.putAll(ListMapDeserializer.Companion.toMap(nVar));
            }
        }
        // Caller values override everything built so far. A caller Map for an existing key is
        // merged into a Map value with mergeMaps, or replaces a non-map value. objParams keys are
        // skipped because their caller map was already applied to the child. Example: built
        // {t:{a:1}} with caller {t:{b:2}, k:null} ends as {t:{a:1,b:2}}.
        if (map != null) {
            for (Map.Entry<String, ? extends Object> entry4 : map.entrySet()) {
                Object key4 = entry4.getKey();
                Object value3 = entry4.getValue();
                if ((value3 instanceof Map) && linkedHashMap.containsKey(key4)) {
                    if (eCMixMallSchemaParamsDTO != null) {
                        Map<String, ECMixMallSchemaParamsDTO> map5 = eCMixMallSchemaParamsDTO.objParams;
                        if (map5 != null && map5.containsKey(key4)) {
                            continue;
                        }
                    }
                    Object obj2 = linkedHashMap.get(key4);
                    if (obj2 instanceof Map) {
                        linkedHashMap.put(key4, mergeMaps((Map) obj2, (Map) value3));
                    } else {
                        linkedHashMap.put(key4, value3);
                    }
                } else {
                    linkedHashMap.put(key4, value3);
                }
            }
        }
        // Null values, such as the caller's k:null, are dropped so they never reach the JSON or
        // the query string.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry next : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (next.getValue() != null) {
                linkedHashMap2.put(next.getKey(), next.getValue());
            }
        }
        return linkedHashMap2;
    }
}
