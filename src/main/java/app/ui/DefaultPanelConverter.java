/*
 * Maps each category of a panel info model to an AssetsLibCategory without items, keeping its
 * extra, name, key and id. Default tracking and fullscreen values are parsed from the extra. A
 * null model or an empty category list gives AssetsLibData with no categories.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import java.util.ArrayList;

public final class DefaultPanelConverter extends PanelConverter<AssetsLibData> {
   @Override
   public final AssetsLibData convert(PanelInfoModel model) {
      ArrayList<AssetsLibData.AssetsLibCategory> categories = new ArrayList<>();
      if (model != null && !model.getCategoryList().isEmpty()) {
         for (EffectCategoryModel category : model.getCategoryList()) {
            String extra = category.getExtra();
            if (extra == null) {
               extra = "";
            }

            // Parsing uses the raw extra, so a null extra gives a null tracking value and
            // fullscreen false.
            categories.add(new AssetsLibData.AssetsLibCategory(extra, category.getName(), category.getKey(), EmptyList.INSTANCE, category.getId(), null, null, false, 0, 0, ExtraParamsKt.parseDefaultTracking(category.getExtra()), ExtraParamsKt.parseFullscreen(category.getExtra()), 992));
         }

         return new AssetsLibData(categories);
      } else {
         return new AssetsLibData(categories);
      }
   }
}
