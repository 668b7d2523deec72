/*
 * Converts a channel response into AssetsLibData, with one AssetsLibCategory per category response
 * and one item per effect. Capabilities, item_type and a unique flag are read from each effect's
 * extra JSON. Unlike ChannelAssetsConverter, it passes the unzip path whatever the download state
 * and passes extra without replacing null. CoroutineAssetsFetcher uses it for panel fetches.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ChannelUniqueConverter extends ChannelConverter {
   @Override
   public final Object convert(EffectChannelResponse response) {
      ArrayList<AssetsLibData.AssetsLibCategory> categories = new ArrayList<>();

      for (EffectCategoryResponse categoryResponse : response.getCategory_responses()) {
         ArrayList items = new ArrayList<>();

         for (Effect effect : categoryResponse.getTotal_effects()) {
            String effectId = effect.getEffect_id();
            // Items carry the category response's key rather than the effect's panel.
            String categoryKey = categoryResponse.getKey();
            String name = effect.getName();
            String iconUrl = EffectConverterBase.firstUrl(effect.getIcon_url().getUrlList());
            // The fifth argument is the effect id again, and extra moves to the sixth position.
            String itemId = effect.getEffect_id();
            String extra = effect.getExtra();
            String unzipPath = effect.getUnzipPath();
            // Download state is recorded, but the unzip path above is passed even when it is
            // false.
            boolean downloaded = EffectManagerProvider.getEffectManager().isDownloaded(effect.getEffect_id());
            String capabilities = EffectConverterBase.getExtraString(this, effect.getExtra(), "capabilities");
            String uniqueExtra = effect.getExtra();
            Boolean unique;
            // unique is null when extra is null, empty or unparsable. A parsed extra without the
            // key gives false, and {"unique":true} gives true.
            if (uniqueExtra != null && uniqueExtra.length() != 0) {
               try {
                  unique = new JSONObject(uniqueExtra).optBoolean("unique");
               } catch (Exception e) {
                  unique = null;
               }
            } else {
               unique = null;
            }

            String resourceId = effect.getResourceId();
            String itemType = EffectConverterBase.getExtraString(this, effect.getExtra(), "item_type");
            items.add(new AssetsLibData.AssetsItemData(effectId, categoryKey, iconUrl, name, itemId, extra, unzipPath, downloaded, capabilities, unique, resourceId, 0, 0, null, null, null, itemType, null, null, false, effect, 980992));
         }

         // A null category extra becomes empty. Version, hasMore, cursor and sorting position take
         // the same defaults as in ChannelAssetsConverter.
         String categoryExtra = categoryResponse.getExtra();
         if (categoryExtra == null) {
            categoryExtra = "";
         }

         AssetsLibData.AssetsLibCategory category = new AssetsLibData.AssetsLibCategory(categoryExtra, categoryResponse.getName(), categoryResponse.getKey(), items, categoryResponse.getId(), null, null, false, 0, 0, null, false, 4064);
         categories.add(category);
      }

      return new AssetsLibData(categories);
   }
}
