/*
 * Decides whether the effect currently shown in an effect panel qualifies. It returns true only
 * when the redesign experiment is enabled, the panel is non-null, and the animator's current
 * effect exists and passes BlockedEffectChecker; every other path yields false.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import app.effect.panel.EffectPanelView;

public final class AigcEffectEligibility {
   public static final boolean isAigcEffect(EffectPanelView panelView) {
      boolean result;
      label23: {
         if (AIGCEffectPathRedesignExperiment.INSTANCE.isEnabled() && panelView != null) {
            Effect effect = panelView.getAnimator().getCurrentEffect();
            if (effect != null && BlockedEffectChecker.check(effect)) {
               result = true;
               break label23;
            }
            result = false;
         } else {
            result = false;
         }
      }

      return result;
   }
}
