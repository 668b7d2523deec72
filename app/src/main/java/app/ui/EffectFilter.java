/*
 * Predicate deciding whether an effect is accepted for a given string.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public abstract class EffectFilter {
    public abstract boolean accepts(Effect effect, String str);
}
