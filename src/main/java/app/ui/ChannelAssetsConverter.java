/*
 * Converts each category of a channel response into an AssetsLibCategory of item data and wraps
 * the list in AssetsLibData. The effect manager's download check for each effect decides whether
 * its unzip path is passed on. Extra is passed twice with null replaced by an empty string, and
 * capabilities and item_type are read from it.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.ArrayList;

public final class ChannelAssetsConverter extends ChannelConverter {
   @Override
   public final Object convert(EffectChannelResponse response) {
      ArrayList<AssetsLibData.AssetsLibCategory> categories = new ArrayList<>();

      for (EffectCategoryResponse categoryResponse : response.getCategory_responses()) {
         ArrayList items = new ArrayList<>();

         for (Effect effect : categoryResponse.getTotal_effects()) {
            // An effect that is not downloaded is given a null unzip path and downloaded false.
            boolean downloaded = EffectManagerProvider.getEffectManager().isDownloaded(effect.getEffect_id());
            String extra = effect.getExtra();
            if (extra == null) {
               extra = "";
            }

            String realExtra = effect.getExtra();
            if (realExtra == null) {
               realExtra = "";
            }

            // The items use the effect's panel as their category field, and the unique flag is
            // always null here.
            items.add(new AssetsLibData.AssetsItemData(effect.getEffect_id(), effect.getPanel(), EffectConverterBase.firstUrl(effect.getIcon_url().getUrlList()), effect.getName(), extra, realExtra, downloaded ? effect.getUnzipPath() : null, downloaded, EffectConverterBase.getExtraString(this, effect.getExtra(), "capabilities"), null, effect.getResourceId(), 0, 0, null, null, null, EffectConverterBase.getExtraString(this, effect.getExtra(), "item_type"), null, null, false, effect, 981504));
         }

         // A null category extra becomes empty. The paging fields take defaults: version null,
         // hasMore false, and cursor and sorting position 0.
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
