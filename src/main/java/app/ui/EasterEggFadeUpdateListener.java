/*
 * Update listener that fades and scales tracked views together. On each frame the Float value goes
 * to both ViewUtils5.setScale and ViewUtils5.setAlpha for every view in ability.viewsByKey, and
 * frames with a non-Float value are ignored.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EasterEggShareMessageAnimatorAbility ability;

    public EasterEggFadeUpdateListener(EasterEggShareMessageAnimatorAbility easterEggShareMessageAnimatorAbility) {
        ability = easterEggShareMessageAnimatorAbility;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A non-Float value is turned into null so the frame is skipped rather than the cast
        // throwing.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float f = (Float) animatedValue;
        if (f != null) {
            float floatValue = f;
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) ability.viewsByKey).entrySet()) {
                for (View view : (Set<View>) entry.getValue()) {
                    // One value drives both calls; a frame value of 0.5 passes 0.5 to setScale and
                    // to setAlpha.
                    ViewUtils5.setScale(view, floatValue);
                    ViewUtils5.setAlpha(view, floatValue);
                }
            }
        }
    }
}
