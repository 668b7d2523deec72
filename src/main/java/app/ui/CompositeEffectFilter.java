/*
 * Combines several effect filters, at most one per concrete class, and reports whether any of them
 * filters an effect. Once a filter matches, the composite switches itself off and filters nothing
 * more until enabled is set again.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompositeEffectFilter implements AutoUseMatcher {
   public boolean enabled = true;
   /**
    * Filters are keyed by class in insertion order, so adding a second filter of the same class
    * replaces the first but keeps its original place.
    */
   public final Map<Class<? extends EffectFilter4>, EffectFilter4> filters = new LinkedHashMap<>();

   public final void addFilter(EffectFilter4 filter) {
      this.filters.put(filter.getClass(), filter);
   }

   @Override
   public final boolean shouldFilter(int position, int targetPosition, Effect effect) {
      if(!this.enabled) {
         return false;
      }

      // Recommended-music effects, game-control effects and effects with a non-empty
      // guide_video_path property are never filtered.
      if(!EffectUtils7.isRecommendMusic(effect) && !EffectFlags.isGameControlEffect(effect)) {
         if(TextUtils.isEmpty(EffectExtraHelper.getStringProperty(effect, "guide_video_path"))) {
            Map<Class<? extends EffectFilter4>, EffectFilter4> map = this.filters;
            if(!map.isEmpty()) {
               for(Map.Entry<Class<? extends EffectFilter4>, EffectFilter4> entry : map.entrySet()) {
                  if(entry.getValue().shouldFilter(position, targetPosition, effect)) {
                     // Only the first match is reported
                     this.enabled = false;
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }
}
