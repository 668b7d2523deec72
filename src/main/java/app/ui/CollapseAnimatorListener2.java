/*
 * Drives a native banner panel's collapse: on start the panel moves from EXPAND to COLLAPSING, on
 * end to COLLAPSE, and each progress value is sent to the pager's current item as a change
 * payload.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

import kotlin.Pair;

public final class CollapseAnimatorListener2 implements BannerAnimationListener {

    public final NativeBannerViewImpl panel;

    public CollapseAnimatorListener2(NativeBannerViewImpl panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
    }

    @Override
    public void onProgressUpdate(float f10) {
        // Progress frames are dropped while the pager or its adapter is null.
        BannerViewPager pager = panel.viewPager;
        if (pager != null) {
            Pair<PanelState6, Float> payload = new Pair<>(PanelState6.COLLAPSING, f10);
            BannerPagerAdapter adapter = pager.getAdapter();
            if (adapter != null) {
                // The (COLLAPSING, progress) pair goes to notifyItemChanged as a payload, which
                // lets the adapter handle it as a partial update of the visible item.
                adapter.notifyItemChanged(pager.getCurrentItem(), payload);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        panel.onStateChanged(PanelState6.EXPAND, PanelState6.COLLAPSING);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean z10) {
        panel.onStateChanged(PanelState6.COLLAPSING, PanelState6.COLLAPSE);
        panel.isPaused = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
