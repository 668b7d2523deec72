/*
 * Rewrites analytics fields in an event map from a list of effect point models, counting only
 * models whose extra JSON has tt_prop set to true and a non-empty tt_prop_id. getTtPropId is the
 * single parser behind that test: hasTtProp, addEditPageSource, addStickerSource and
 * removeTtPropEffects all decide membership through it, so changing its rules changes all four.
 * Both add methods read the current comma-joined value of their key, extend it, and write it back,
 * leaving the map untouched when there is nothing to add.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class EffectPointExtraUtils {

    /**
     * addEditPageSource: 向 eventMapBuilder 的 "prop_selected_from" 字段追加 "edit_page" 来源。
     */
    public static void addEditPageSource(LinkedHashMap eventMapBuilder, ArrayList effectPointModels) {
        String currentSources = "";
        if (eventMapBuilder.containsKey("prop_selected_from")) {
            String value = (String) eventMapBuilder.get("prop_selected_from");
            // A value stored under the key must be a String or null, or the cast throws; an empty
            // string and a null both end up adding no leading entry.
            currentSources = (value != null && value.length() == 0)
                    ? ""
                    : (String) eventMapBuilder.get("prop_selected_from");
        }

        // 构建来源列表
        ArrayList sourceList = new ArrayList();
        if (currentSources != null && currentSources.length() > 0) {
            sourceList.add(currentSources);
        }

        // 遍历 effectPointModels，添加 "edit_page"
        ArrayList filteredList = new ArrayList();
        // Every element must be an EffectPointModel. One "edit_page" is appended per matching
        // model, so an existing "search" with two matching models gives
        // "search,edit_page,edit_page".
        for (Object model : effectPointModels) {
            if (hasTtProp((EffectPointModel) model)) {
                filteredList.add(model);
            }
        }

        for (Object ignored : filteredList) {
            sourceList.add("edit_page");
        }

        // With no prior value and no matching model the list is empty and the key keeps whatever
        // it held.
        if (!sourceList.isEmpty()) {
            eventMapBuilder.put("prop_selected_from", TextUtils.join(",", sourceList));
        }
    }

    /**
     * addStickerSource: 从 effectPointModel 中筛选特效贴纸 ID，追加到 eventMapBuilder。
     */
    public static void addStickerSource(LinkedHashMap eventMapBuilder, ArrayList effectPointModels) {
        String currentStickers = "";
        if (eventMapBuilder.containsKey("stickers")) {
            String value = (String) eventMapBuilder.get("stickers");
            currentStickers = (value != null && value.length() == 0)
                    ? ""
                    : (String) eventMapBuilder.get("stickers");
        }

        // 过滤 TT 特效点
        ArrayList filteredList = new ArrayList();
        for (Object model : effectPointModels) {
            if (hasTtProp((EffectPointModel) model)) {
                filteredList.add(model);
            }
        }

        // 提取特效 ID
        ArrayList effectIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(filteredList, 10));
        for (Object model : filteredList) {
            String ttPropId = getTtPropId(((EffectPointModel) model).getExtra());
            effectIds.add(ttPropId);
        }

        String joinedIds = TextUtils.join(",", effectIds);
        // No matching model means nothing to append, so the map is not written.
        if (joinedIds.length() == 0) {
            return;
        }

        // Example: existing "a1" and ids "x","y" give "a1,x,y"; with no existing stickers the
        // result is "x,y". The result is never empty here because joinedIds is not.
        String newStickers = appendIds(currentStickers != null ? currentStickers : "", joinedIds);
        if (newStickers.length() > 0) {
            eventMapBuilder.put("stickers", newStickers);
        }
    }

    /**
     * 获取 extra JSON 中 tt_prop_id 字段值。
     */
    public static String getTtPropId(String extraJson) {
        boolean isNullOrEmpty = (extraJson == null || extraJson.length() == 0);
        if (isNullOrEmpty) {
            return "";
        }
        // Any exception from parsing or reading the fields, such as malformed JSON, is swallowed
        // and falls through to the empty result.
        try {
            JSONObject json = new JSONObject(extraJson);
            boolean hasTtProp = json.has("tt_prop");
            if (hasTtProp && JSONObjectProtectorUtils.getBoolean(json, "tt_prop")) {
                boolean hasTtPropId = json.has("tt_prop_id");
                if (hasTtPropId && !TextUtils.isEmpty(JSONObjectProtectorUtils.getString(json, "tt_prop_id"))) {
                    return JSONObjectProtectorUtils.getString(json, "tt_prop_id");
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * 判断是否为 TT 特效点（extra JSON 中有 tt_prop 且 tt_prop_id 非空）。
     */
    public static boolean hasTtProp(EffectPointModel effectPointModel) {
        // The model must be non-null because getExtra is called on it directly.
        String ttPropId = getTtPropId(effectPointModel.getExtra());
        return ttPropId.length() > 0;
    }

    /**
     * 追加 ID。如果 currentIds 非空且 newIds 非空，以逗号拼接；否则直接拼接。
     */
    public static String appendIds(String currentIds, String newIds) {
        String prefix;
        // A comma is inserted only when both sides are non-empty: ("a","b") gives "a,b", ("","b")
        // gives "b", ("a","") gives "a". Both arguments must be non-null.
        if (currentIds.length() > 0 && newIds.length() > 0) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append(currentIds);
            sb.append(',');
            prefix = StringBuilderUtils.release(sb);
        } else {
            prefix = currentIds;
        }
        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        sb2.append(prefix);
        sb2.append(newIds);
        return StringBuilderUtils.release(sb2);
    }

    /**
     * 从列表中移除带 TT 特效的条目。
     */
    public static void removeTtPropEffects(ArrayList effects) {
        // Removing through the iterator rather than the list avoids a
        // ConcurrentModificationException while walking it.
        Iterator iterator = effects.iterator();
        while (iterator.hasNext()) {
            String ttPropId = getTtPropId(((EffectPointModel) iterator.next()).getExtra());
            if (ttPropId.length() > 0) {
                iterator.remove();
            }
        }
    }
}
