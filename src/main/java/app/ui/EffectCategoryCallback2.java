/*
 * Turns category page results into calls of a three-argument callback that takes an effect list,
 * an error code and an error message. A loaded page passes its effects with a null code and
 * message. An error passes a null list with the code and message, and completion does nothing. The
 * page's URL prefix is saved on the shared holder.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;

public final class EffectCategoryCallback2 implements CategoryPageCallback {
   public final EffectPageState holder;
   public final ThreeArgCallback<List<? extends Effect>, Integer, String, Unit> callback;

   public EffectCategoryCallback2(EffectPageState categoryHolder, ThreeArgCallback<? super List<? extends Effect>, ? super Integer, ? super String, Unit> effectCallback) {
      this.holder = categoryHolder;
      // The double cast drops the wildcard bounds so the stored callback can be invoked with the
      // concrete argument types.
      this.callback = (ThreeArgCallback<List<? extends Effect>, Integer, String, Unit>) (ThreeArgCallback) effectCallback;
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onError(int errorCode, String errorMsg) {
      this.callback.invoke(null, errorCode, errorMsg);
   }

   @Override
   public final void onPageLoaded(CategoryPageModel model) {
      // The prefix is stored before the callback runs, and a null model resets it to null.
      this.holder.urlPrefix = model != null ? model.getUrl_prefix() : null;
      ThreeArgCallback<List<? extends Effect>, Integer, String, Unit> effectCallback = this.callback;
      CategoryEffectModel categoryEffects;
      List<Effect> effects;
      if (model != null && (categoryEffects = model.getCategoryEffects()) != null) {
         effects = categoryEffects.getEffects();
      } else {
         effects = null;
      }

      effectCallback.invoke(effects, null, null);
      if (model != null) {
         CategoryEffectModel pageEffects = model.getCategoryEffects();
         if (pageEffects != null) {
            List<Effect> pageEffectList = pageEffects.getEffects();
            if (pageEffectList != null) {
               pageEffectList.isEmpty();
            }
         }
      }
   }
}
