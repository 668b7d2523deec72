/*
 * Combines GoDa data without overwriting existing values. mergeMaps builds a new insertion-ordered
 * map in which the first map's entries win. mergeFeatureData merges one group from a source map
 * into a target map: a group the target lacks is copied over as is. A group it has is merged only
 * when its features set the MERGE data behavior; then missing item-data keys are added in place,
 * and the track data, track template and action maps are swapped for merged copies in a new
 * GodaV2Data.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.GodaV2Data;
import com.bytedance.goda.v2.model.dto.GodaV2Feature;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataMergeUtils {
    public static final <T> Map<String, T> mergeMaps(Map<String, ? extends T> map, Map<String, ? extends T> map2) {
        Map result;
        // Returns null only when both inputs are null; a single null input yields a copy of the
        // other, e.g. (null, {a:1}) gives {a:1}.
        if (map == null) {
            if (map2 == null) {
                return null;
            }
            result = new LinkedHashMap();
        } else {
            result = new LinkedHashMap(map);
        }
        if (map2 != null) {
            for (Map.Entry entry : map2.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Keys already present keep their first-map value, so {a:1} merged with {a:2,b:3}
                // gives {a:1,b:3}.
                if (!result.containsKey(key)) {
                    result.put(key, value);
                }
            }
        }
        return result;
    }

    public static final void mergeFeatureData(String groupId, Map targetData, Map sourceData) {
        // A group the target lacks is inserted by reference; a null source value is skipped, so
        // the key stays absent.
        if (!targetData.containsKey(groupId)) {
            Object newData = sourceData.get(groupId);
            if (newData != null) {
                targetData.put(groupId, newData);
            }
        } else {
            // When the group is present, targetData must be a LinkedHashMap, because it is cast to
            // one here.
            GodaV2Data targetGroup = (GodaV2Data) ((LinkedHashMap) targetData).get(groupId);
            if (targetGroup != null) {
                GodaV2Feature features = targetGroup.features;
                if (features != null) {
                    Integer dataBehavior = features.dataBehavior;
                    int mergeType = FeatureBehavior.MERGE.getType();
                    // Groups whose dataBehavior is null or differs from the MERGE type are left
                    // untouched.
                    if (dataBehavior != null && dataBehavior.intValue() == mergeType) {
                        GodaV2Data sourceGroup2 = (GodaV2Data) sourceData.get(groupId);
                        if (sourceGroup2 != null) {
                            JsonObject sourceItemData = sourceGroup2.itemData;
                            if (sourceItemData != null) {
                                JsonObject targetItemData = targetGroup.itemData;
                                if (targetItemData != null) {
                                    // Adds only the source keys the target lacks, writing straight
                                    // into the target's JsonObject; existing keys keep the
                                    // target's value.
                                    for (Map.Entry<String, JsonElement> entry : sourceItemData.entrySet()) {
                                        String key = entry.getKey();
                                        JsonElement value = entry.getValue();
                                        if (!targetItemData.has(key)) {
                                            targetItemData.add(key, value);
                                        }
                                    }
                                }
                            }
                        }
                        // If the source has no such group, each merged map is a copy of the
                        // target's map, or null when the target's map is null.
                        Map result = DataMergeUtils.mergeMaps(targetGroup.trackData, (sourceGroup2 = (GodaV2Data) sourceData.get(groupId)) != null ? sourceGroup2.trackData : null);
                        Map result2 = DataMergeUtils.mergeMaps(targetGroup.trackTemplate, (sourceGroup2 = (GodaV2Data) sourceData.get(groupId)) != null ? sourceGroup2.trackTemplate : null);
                        Map result3 = DataMergeUtils.mergeMaps(targetGroup.actionData, (sourceGroup2 = (GodaV2Data) sourceData.get(groupId)) != null ? sourceGroup2.actionData : null);
                        // Replaces the group with a new GodaV2Data that reuses the target's
                        // features, item data, style and extra alongside the three merged maps.
                        targetData.put(groupId, new GodaV2Data(targetGroup.features, targetGroup.itemData, result, result2, targetGroup.style, result3, targetGroup.extra));
                    }
                }
            }
        }
    }
}
