/*
 * Sends the add_campaign_page_item_show event, with both enter-from values from the effect package
 * data and the given campaign id as parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.EffectPackageDataWrapper;

import kotlin.Pair;

public final class CampaignPageReporter {
   public static final int DEFAULT_FLAG = 0;

   public static void reportCampaignPageShow(EffectPackageDataWrapper effectPackageData, String campId) {
      // A null package wrapper sends no event at all, since the enter-from values come from it.
      if (effectPackageData != null) {
         // 构造事件参数并上报
         Pair[] params = new Pair[]{
             new Pair("enter_from", effectPackageData.enterFrom),
             new Pair("ame_enter_from", effectPackageData.ameEnterFrom),
             new Pair("campaign_id", campId)
         };
         EventLogger10.sendEvent("add_campaign_page_item_show", MapUtilsKt.mapOfPairs(params));
      }
   }
}
