/*
 * Update listener that scales and fades every view in ability.viewsByKey in step. Each frame's
 * Float value is handed to ViewUtils5.setScale and ViewUtils5.setAlpha, and frames whose value is
 * not a Float are skipped.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EasterEggShareMessageAnimatorAbility ability;

    public EasterEggScaleUpdateListener(EasterEggShareMessageAnimatorAbility easterEggShareMessageAnimatorAbility) {
        ability = easterEggShareMessageAnimatorAbility;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Nulling a non-Float lets the null check skip the frame instead of risking a
        // ClassCastException.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float f = (Float) animatedValue;
        if (f != null) {
            float floatValue = f;
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) ability.viewsByKey).entrySet()) {
                for (View view : (Set<View>) entry.getValue()) {
                    // The same value drives both calls; a frame value of 0.8 passes 0.8 to each.
                    ViewUtils5.setScale(view, floatValue);
                    ViewUtils5.setAlpha(view, floatValue);
                }
            }
        }
    }
}
