/*
 * Mirrors the collapse listener for expansion: COLLAPSE to EXPANDING on start, EXPANDING to EXPAND
 * on end, with each progress value sent to the current pager item tagged EXPANDING.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

import kotlin.Pair;

public final class ExpandAnimatorListener2 implements BannerAnimationListener {

    public final NativeBannerViewImpl panel;

    public ExpandAnimatorListener2(NativeBannerViewImpl panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
    }

    @Override
    public void onProgressUpdate(float f10) {
        // Progress is dropped when the pager or its adapter is not yet set.
        BannerViewPager pager = panel.viewPager;
        if (pager != null) {
            Pair<PanelState6, Float> payload = new Pair<>(PanelState6.EXPANDING, f10);
            BannerPagerAdapter adapter = pager.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(pager.getCurrentItem(), payload);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Unlike the collapse listener, the end transition sits in the one-argument callback,
        // which the framework's default two-argument version forwards to.
        panel.onStateChanged(PanelState6.EXPANDING, PanelState6.EXPAND);
        // The panel is marked paused once fully expanded; the collapse listener clears the flag
        // again.
        panel.isPaused = true;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        panel.onStateChanged(PanelState6.COLLAPSE, PanelState6.EXPANDING);
    }
}
