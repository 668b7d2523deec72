/*
 * Update listener that moves tracked views vertically. Each frame's Float value is applied as
 * translationY to every view in each set stored in ability.viewsByKey, and frames with any other
 * value type do nothing.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggAlphaUpdateListenerB implements ValueAnimator.AnimatorUpdateListener {
    public final EasterEggShareMessageAnimatorAbility ability;

    public EasterEggAlphaUpdateListenerB(EasterEggShareMessageAnimatorAbility easterEggShareMessageAnimatorAbility) {
        ability = easterEggShareMessageAnimatorAbility;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A value that is not a Float becomes null, so the null check below skips the frame
        // instead of the cast failing.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float f = (Float) animatedValue;
        if (f != null) {
            float floatValue = f;
            // Casts assume a LinkedHashMap of key to Set of View. Every view in every set receives
            // the same offset.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) ability.viewsByKey).entrySet()) {
                Iterator it = ((Set) entry.getValue()).iterator();
                while (it.hasNext()) {
                    ViewUtils5.setTranslationY((View) it.next(), floatValue);
                }
            }
        }
    }
}
