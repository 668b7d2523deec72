/*
 * Converts a RespTemplateItem response into a LiveGiveawayTemplateItem. Null strings become "" and
 * missing isUsing and isChanged become false. As in the flash-deal mapping, a missing
 * supportAutoDisplay defaults to false rather than true.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.LiveGiveawayTemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RespTemplateItem;

public final class LiveGiveawayTemplateItemFactory {
    public static LiveGiveawayTemplateItem create(RespTemplateItem respTemplateItem, boolean z) {
        // subType is passed unchanged and may be null.
        Integer num2 = respTemplateItem.subType;
        // The ninth argument combines isUsing and z with OR, so a call with z true always sets it.
        // For example, isUsing false with z true gives false for the eighth argument and true for
        // the ninth.
        LiveGiveawayTemplateItem liveGiveawayTemplateItem = new LiveGiveawayTemplateItem(num2, respTemplateItem.templateId != null ? respTemplateItem.templateId : "", respTemplateItem.backgroundUrl != null ? respTemplateItem.backgroundUrl : "", respTemplateItem.templateUrl != null ? respTemplateItem.templateUrl : "", respTemplateItem.keyMessage != null ? respTemplateItem.keyMessage : "", respTemplateItem.introduction != null ? respTemplateItem.introduction : "", respTemplateItem.fieldList, respTemplateItem.isUsing != null ? respTemplateItem.isUsing.booleanValue() : false, (respTemplateItem.isUsing != null && respTemplateItem.isUsing.booleanValue()) || z, respTemplateItem.isChanged != null ? respTemplateItem.isChanged.booleanValue() : false, respTemplateItem.supportAutoDisplay != null ? respTemplateItem.supportAutoDisplay.booleanValue() : false, respTemplateItem.activityInfo, respTemplateItem.giveawayInfo, respTemplateItem.templateDecorationList, 229377);
        return liveGiveawayTemplateItem;
    }
}
