/*
 * Animator listener that restores views after an animation. When the animator ends, it passes
 * every view in every set of ability.viewsByKey to EasterEggShareMessageAnimatorAbility.resetView.
 * Start, repeat and cancel callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggEndListener implements Animator.AnimatorListener {
    public final EasterEggShareMessageAnimatorAbility ability;

    public EasterEggEndListener(EasterEggShareMessageAnimatorAbility easterEggShareMessageAnimatorAbility) {
        ability = easterEggShareMessageAnimatorAbility;
    }

    /**
     * Left empty because a cancelled Animator still calls onAnimationEnd afterwards, so the reset
     * below also runs on cancel.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The casts require viewsByKey to be a LinkedHashMap of Sets of Views.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) ability.viewsByKey).entrySet()) {
            for (View view : (Set<View>) entry.getValue()) {
                EasterEggShareMessageAnimatorAbility.resetView(view);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
