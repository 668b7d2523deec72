/*
 * Supplies bottombar content built from a list of avatar items. parseParams reads the intent's
 * "params" map, parses the JSON in "related_live_tag" into AvatarItem entries and replaces the
 * held list with them. Each item carries its own tracking map built from the other params plus the
 * item's name. The title and the flow switch both depend on that list, so they only give useful
 * answers after parseParams has run.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.bytedance.android.livesdk.livesetting.game.GameliveBottombarFlowSetting;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AvatarBottombarContent implements BottombarContentProvider {
    /**
     * Returned directly by getAvatarItems, so callers see later changes made by parseParams.
     */
    public final ArrayList<AvatarItem> items = new ArrayList<>();

    @Override
    public final List<AvatarItem> getAvatarItems() {
        return this.items;
    }

    @Override
    public final String getTitle() {
        if (isFlowEnabled()) {
            // With flow enabled a fixed string resource is used instead of a per-item title.
            return ResourceUtils.getStringResource(R.string.un8);
        }
        // An empty list or a null first title both fall back to "", so the format string is still
        // filled rather than failing.
        AvatarItem avatarItem = (AvatarItem) ListUtils.getOrNull(0, this.items);
        String str;
        if (avatarItem == null || (str = avatarItem.title) == null) {
            str = "";
        }
        return ResourceUtils.getStringFormatted(R.string.un7, str);
    }

    @Override
    public final void parseParams(Intent intent) {
        LinkedHashMap linkedHashMap;
        // The extra is used only when it is a HashMap; any other type or a missing extra leaves
        // the map null and every field below becomes "" or null.
        Object obj = intent.getSerializableExtra("params");
        if (obj instanceof HashMap) {
            HashMap hashMap = (HashMap) obj;
            linkedHashMap = hashMap != null ? new LinkedHashMap(hashMap) : null;
        } else {
            linkedHashMap = null;
        }
        // Clearing before parsing means a repeated call replaces the items instead of appending to
        // them.
        this.items.clear();
        ArrayList<AvatarItem> arrayList = this.items;
        // The related tag is expected to be a JSON string; when it is absent no items are
        // produced, but the list is still cleared.
        Object obj3 = linkedHashMap != null ? (String) linkedHashMap.get("related_live_tag") : null;
        Object obj4 = (linkedHashMap == null || (obj4 = linkedHashMap.get("tag_name")) == null) ? "" : obj4;
        Object obj5 = (linkedHashMap == null || (obj5 = linkedHashMap.get("bottombar_content_type")) == null) ? "" : obj5;
        Object obj6 = (linkedHashMap == null || (obj6 = linkedHashMap.get("bottombar_content")) == null) ? "" : obj6;
        Object obj7 = (linkedHashMap == null || (obj7 = linkedHashMap.get("related_from_request_id")) == null) ? "" : obj7;
        Object obj2 = (linkedHashMap == null || (obj2 = linkedHashMap.get("related_from_video_id")) == null) ? "" : obj2;
        ArrayList arrayList2 = new ArrayList();
        try {
            Logger.log("GameLiveBottombarAvatarFragment", "parseAvataItemList relatedTag:" + obj3);
            if (obj3 != null) {
                JSONObject jSONObject = new JSONObject((String) obj3);
                if (jSONObject.has("hero_list")) {
                    JSONArray jSONArray = JSONObjectProtectorUtils.getJSONArray(jSONObject, "hero_list");
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject2 = JSONArrayProtectorUtils.getJSONObject(jSONArray, i);
                        // Entries missing any of id, name or icon are skipped; for example, a
                        // hero_list of {"id":1,"name":"A","icon":"u"} and {"id":2,"name":"B"}
                        // yields one item.
                        if (jSONObject2.has("id") && jSONObject2.has("name") && jSONObject2.has("icon")) {
                            long j = JSONObjectProtectorUtils.getLong(jSONObject2, "id");
                            String string = JSONObjectProtectorUtils.getString(jSONObject2, "name");
                            String string2 = JSONObjectProtectorUtils.getString(jSONObject2, "icon");
                            // Each item gets a fresh map so its tracking values never share state
                            // with other items.
                            HashMap hashMap2 = new HashMap();
                            hashMap2.put("game_name", obj4);
                            hashMap2.put("page_type", "bottombar_feed_hero");
                            hashMap2.put("bottom_bar_type", "");
                            hashMap2.put("bottombar_content_type", obj5);
                            hashMap2.put("bottombar_content", obj6);
                            hashMap2.put("related_from_request_id", obj7);
                            hashMap2.put("related_from_video_id", obj2);
                            hashMap2.put("btn_name", string);
                            hashMap2.put("bottombar_content_tag", string);
                            // This second put replaces the empty bottom_bar_type set above, so the
                            // final value is the content type.
                            hashMap2.put("bottom_bar_type", obj5);
                            arrayList2.add(new AvatarItem(j, string, string2, false, false, hashMap2));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parsed items are collected in a separate list, so entries read before an exception
            // are still added below.
            Logger.log("GameLiveBottombarAvatarFragment", "parseAvataItemList error :" + e);
        }
        Logger.log("GameLiveBottombarAvatarFragment", "parseAvataItemList finish :" + arrayList2.size());
        arrayList.addAll(arrayList2);
    }

    @Override
    public final boolean isFlowEnabled() {
        // Flow needs at least two items as well as the setting flag; one item or an unparsed list
        // gives false.
        boolean z = this.items.size() >= 2;
        boolean enableFlowPageChoice = GameliveBottombarFlowSetting.enableFlowPageChoice;
        return z && enableFlowPageChoice;
    }

    @Override
    public final BottombarFeedDelegate createFeedDelegate(Lifecycle lifecycle) {
        // The lifecycle argument is not used by this delegate.
        return new AvatarFeedDelegate(0);
    }
}
