/*
 * Tests an effect against the currently selected effect.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectMatcher2 {
   boolean matches(Effect selectedEffect, Effect effect);
}
