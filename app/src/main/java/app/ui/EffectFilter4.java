/*
 * Decides whether an effect at a list position should be filtered.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectFilter4 {
   boolean shouldFilter(int position, int targetPosition, Effect effect);
}
