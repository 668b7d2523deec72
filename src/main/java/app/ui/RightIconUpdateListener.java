/*
 * Animator update listener that sets an icon view's width from an integer animation. After each
 * width change it asks the home tab strip to re-lay out its tabs, so the neighboring tabs follow
 * the icon's width.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;

public final class RightIconUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.LayoutParams layoutParams;
    public final View iconView;
    public final TopRightIconView tabView;

    public RightIconUpdateListener(ViewGroup.LayoutParams layoutParams, TuxIconView view, TopRightIconView topRightIconView) {
        this.layoutParams = layoutParams;
        this.iconView = view;
        this.tabView = topRightIconView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Non-integer values become null, so an animator producing any other value type changes
        // nothing.
        if (!(animatedValue instanceof Integer)) {
            animatedValue = null;
        }
        Integer num = (Integer) animatedValue;
        if (num != null) {
            this.layoutParams.width = num.intValue();
            ViewUtils.setLayoutParams(this.iconView, this.layoutParams);
            // The host is found from the top-right view's own icon context. Without a host or an
            // ITabStrip ability, the width still changes but the strip is not refreshed.
            HostActivity activity = TabLaunchHelper.findTabHost(this.tabView.getIconView().getContext());
            if (activity != null) {
                ITabStrip strip = AbilityLookup.find(AbilityScopes.of(activity, null), ITabStrip.class, null);
                if (strip != null) {
                    strip.updateTabLayout(false);
                }
            }
        }
    }
}
