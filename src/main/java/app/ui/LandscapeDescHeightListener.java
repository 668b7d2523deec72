/*
 * Animator update listener for a LandscapeDescAssem. It copies each positive animated height onto
 * the assem's action view and, when a context config exists, onto its context view. It then
 * applies the captured title visibility to the desc text controller, if one is set.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.desc.LandscapeDescAssem;

public final class LandscapeDescHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final LandscapeDescAssem assem;
    /**
     * Fixed for the listener's life and reapplied on every positive frame.
     */
    public final boolean titleVisible;

    public LandscapeDescHeightListener(LandscapeDescAssem landscapeDescAssem, boolean z) {
        this.assem = landscapeDescAssem;
        this.titleVisible = z;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must emit Integer values, as ValueAnimator.ofInt does; any other value type
        // fails this cast.
        int intValue = ((Integer) animatedValue).intValue();
        // Zero or negative frames change nothing, so the last positive height stays in the layout
        // params. Only the context view gets requestLayout here.
        if (intValue > 0) {
            ((View) this.assem.actionView.getValue()).getLayoutParams().height = intValue;
            ContextConfig contextConfig = this.assem.contextConfig;
            View view = null;
            if (contextConfig != null) {
                View view2 = contextConfig.contextView;
                if (view2 == null) {
                    view2 = null;
                }
                view2.getLayoutParams().height = intValue;
                View view3 = contextConfig.contextView;
                if (view3 != null) {
                    view = view3;
                }
                view.requestLayout();
            }
            DescTextController descTextController = this.assem.cellDescAbility;
            if (descTextController != null) {
                descTextController.setTitleVisible(this.titleVisible);
            }
        }
    }
}
