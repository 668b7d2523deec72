/*
 * Produces the "f_live_backpack_item_list" feature for the "live_revenue_feature" module. The
 * feature is a JSON array with one object per backpack item, read from the global data channel
 * under BackpackDataKey. The name, module and enable check are exposed as overrides of
 * SeqFeatureBase, and isEnable follows a settings flag.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.clientai.LivePitayaFeatureProducerSettings;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import webcast.data.BagItem;

public final class BackpackFeatureProducer extends SeqFeatureBase {
    public final String featureName = "f_live_backpack_item_list";
    public final String moduleName = "live_revenue_feature";

    @Override
    public final String getModuleName() {
        return this.moduleName;
    }

    @Override
    public final JSONArray buildFeatureData() throws JSONException {
        // The channel may hold no backpack list yet. A null result is replaced by an empty list,
        // so the method returns an empty array instead of failing.
        List<BagItem> emptyList = (List) DataChannelGlobal.INSTANCE.get(BackpackDataKey.class);
        if (emptyList == null) {
            emptyList = (List) EmptyList2.INSTANCE;
        }
        JSONArray jSONArray = new JSONArray();
        for (BagItem bagItem : emptyList) {
            JSONObject jSONObject = new JSONObject();
            // putOpt skips a null value, so a field such as a missing name or toast is left out of
            // the object rather than written as null.
            jSONObject.putOpt("group_id", bagItem.groupId);
            jSONObject.putOpt("activate_at", bagItem.activateAt);
            jSONObject.putOpt("count", bagItem.count);
            jSONObject.putOpt("gift_price", bagItem.giftPrice);
            jSONObject.putOpt("min_expire_at", bagItem.minExpireAt);
            jSONObject.putOpt("item_id", bagItem.itemId);
            jSONObject.putOpt("item_type", bagItem.itemType);
            jSONObject.putOpt("combo", bagItem.combo);
            jSONObject.putOpt("available", bagItem.available);
            jSONObject.putOpt("name", bagItem.name);
            jSONObject.putOpt("toast", bagItem.toast);
            jSONArray.put(jSONObject);
        }
        return jSONArray;
    }

    @Override
    public final String getFeatureName() {
        return this.featureName;
    }

    @Override
    public final boolean isEnable() {
        return LivePitayaFeatureProducerSettings.INSTANCE.enabled();
    }
}
