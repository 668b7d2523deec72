/*
 * Collects slot ID strings from the component map of an ad's anole model, reached either through
 * the aweme's raw ad or through the style info of its commerce auth info. Both methods walk the
 * same null-checked chain. They skip components and slot IDs that are null, keep duplicates and
 * follow the map's iteration order. Neither returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdSlotIdUtils {
    /**
     * Any null link from aweme down to the component map yields an empty list. Otherwise the
     * collected IDs are copied into a fresh ArrayList, so each call gives the caller a new mutable
     * list.
     */
    public static final List<String> getSlotIds(Aweme aweme) {
        Map<String, AnoleComponentModel> components;
        ArrayList arrayList = null;
        AwemeRawAd awemeRawAd = aweme != null ? aweme.getAwemeRawAd() : null;
        AnoleModel anoleModel = awemeRawAd != null ? awemeRawAd.getAnoleModel() : null;
        if (anoleModel != null) {
            components = anoleModel.getComponents();
        } else {
            components = null;
        }
        if (components != null) {
            arrayList = new ArrayList();
            for (Map.Entry<String, AnoleComponentModel> entry : components.entrySet()) {
                AnoleComponentModel value = entry.getValue();
                String slotID = value != null ? value.getSlotID() : null;
                if (slotID != null) {
                    arrayList.add(slotID);
                }
            }
        }
        return arrayList != null ? new ArrayList(arrayList) : new ArrayList();
    }

    /**
     * Same walk as getSlotIds, but it starts from getCommerceVideoAuthInfo().getStyleInfo()
     * instead of the raw ad.
     */
    public static final List<String> getSlotIdsFromCommerce(Aweme aweme) {
        List slotIds;
        Map<String, AnoleComponentModel> components;
        AwemeCommerceStruct commerceVideoAuthInfo;
        AwemeRawAd styleInfo;
        if (aweme != null && (commerceVideoAuthInfo = aweme.getCommerceVideoAuthInfo()) != null && (styleInfo = commerceVideoAuthInfo.getStyleInfo()) != null) {
            AnoleModel anoleModel = styleInfo.getAnoleModel();
            if (anoleModel != null) {
                components = anoleModel.getComponents();
            } else {
                components = null;
            }
            if (components != null) {
                List<String> arrayList = new ArrayList<>();
                for (Map.Entry<String, AnoleComponentModel> entry : components.entrySet()) {
                    AnoleComponentModel value = entry.getValue();
                    String slotID = value != null ? value.getSlotID() : null;
                    if (slotID != null) {
                        arrayList.add(slotID);
                    }
                }
                // The collected list passes through ListUtils.toList. A null result falls through
                // to the shared empty list below, which is the same result as any null link in the
                // chain.
                slotIds = ListUtils.toList(arrayList);
                if (slotIds != null) {
                    return slotIds;
                }
            }
        }
        slotIds = SharedEmptyList.INSTANCE;
        return slotIds;
    }
}
