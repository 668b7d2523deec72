/*
 * Builds one FaceModelEffect preview from the first effect of a category page by joining the
 * page's first URL prefix with the modelpic path in the effect's extra JSON. Returns null when the
 * model, its category effects or its effect list is missing or empty. JSON errors from extra leave
 * unchanged through sneakyThrow rather than wrapped.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class CategoryPreviewConverter extends CategoryPageConverter {
   @Override
   public final Object convert(CategoryPageModel model) {
      try {
         FaceModelEffect preview = null;
         if (model != null) {
            List<String> urlPrefix = model.getUrl_prefix();
            String prefix;
            // With no prefix list the prefix stays null, and StringBuilder appends it as the text
            // null.
            if (urlPrefix != null) {
               prefix = CollectionsKt.firstOrNull(urlPrefix);
            } else {
               prefix = null;
               if (model == null) {
                  return preview;
               }
            }

            CategoryEffectModel categoryEffects = model.getCategoryEffects();
            if (categoryEffects != null) {
               List<Effect> effects = categoryEffects.getEffects();
               if (effects != null) {
                  Iterator<Effect> iterator = effects.iterator();
                  // Only the first effect is read, and later effects are ignored.
                  if (iterator.hasNext()) {
                     Effect effect = iterator.next();
                     String modelPic = EffectConverterBase.getStringOrNull(EffectConverterBase.getExtraJson(effect), "modelpic");
                     // A missing modelpic gives an empty path. For example, prefix "p/" and
                     // modelpic "a.png" give the URL "p/a.png".
                     String picPath = modelPic == null ? "" : modelPic;
                     String extra = effect.getExtra();
                     // scalefactor defaults to empty when it is absent or extra is null. An empty
                     // extra makes the JSONObject constructor throw.
                     String scaleFactor = extra != null ? new JSONObject(extra).optString("scalefactor", "") : "";
                     String picUrl = StringBuilderCache.build(StringBuilderCache.obtain().append(prefix).append(picPath));
                     preview = new FaceModelEffect(effect.getName(), picUrl, effect.getUnzipPath(), effect.getEffect_id(), effect.getResource_id(), scaleFactor);
                  }
               }
            }
         }

         return preview;
      } catch (Throwable thrown) {
         // Rethrows the original throwable without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked JSON exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
