/*
 * Decides whether an effect belongs with the holder's sticker controller, using a category match
 * when the feature flag is on.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class DefaultEffectMatcher implements EffectMatcher2 {
   public final EffectViewHolderBase holder;

   public DefaultEffectMatcher(EffectViewHolderBase holder) {
      this.holder = holder;
   }

   @Override
   public final boolean matches(Effect selectedEffect, Effect effect) {
      if(FeatureFlags118.isEnabled()) {
         return EffectCategoryUtils2.matchesCategory(this.holder.stickerController, effect);
      }

      // With the flag off, the effect must be in the current category and must not be a
      // game-control effect.
      return EffectCategoryUtils2.isInCurrentCategory(this.holder.stickerController, effect) && !EffectFlags.isGameControlEffect(effect);
   }
}
