/*
 * Declares a per-Effect counting call and a getter for an int count.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectCounter {
    int countEffect(Effect effect, boolean minPublishedOnly);

    int getCount();
}
