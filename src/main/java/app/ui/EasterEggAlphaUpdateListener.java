/*
 * Animator update listener that moves tracked views vertically. On each frame it reads the
 * animated value and passes it as translationY to every view in every set held in
 * ability.viewsByKey. Frames whose value is not a Float are skipped.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EasterEggShareMessageAnimatorAbility ability;

    public EasterEggAlphaUpdateListener(EasterEggShareMessageAnimatorAbility easterEggShareMessageAnimatorAbility) {
        ability = easterEggShareMessageAnimatorAbility;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Treating a non-Float as null avoids a ClassCastException on the cast below and skips the
        // frame.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float f = (Float) animatedValue;
        if (f != null) {
            float floatValue = f;
            // viewsByKey must be a LinkedHashMap whose values are Sets of Views, or these casts
            // throw. Entries are visited in insertion order.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) ability.viewsByKey).entrySet()) {
                Iterator it = ((Set) entry.getValue()).iterator();
                while (it.hasNext()) {
                    ViewUtils5.setTranslationY((View) it.next(), floatValue);
                }
            }
        }
    }
}
