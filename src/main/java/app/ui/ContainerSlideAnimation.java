/*
 * Show and hide animation for an element, driven by integer animators that run between 0 and the
 * sum of two dimension resources. Both animators take their duration from the LiveBottomBarState
 * and feed each value to a ViewUpdateListener wrapping the IndicatorGuidelineView found in that
 * state's container. Visibility becomes VISIBLE before the show animation starts and GONE only
 * after the hide animation ends, so the view stays on screen while it moves.
 */
package app.ui;

import app.lambda.ViewUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.ss.android.ugc.tiktok.lite.R;

public final class ContainerSlideAnimation extends AnimationInfo {

    public final LiveBottomBarState bottomBarState;

    public ContainerSlideAnimation(int i2, LiveBottomBarState liveBottomBarState) {
        super(i2, liveBottomBarState);
        this.bottomBarState = liveBottomBarState;
    }

    @Override // com.bytedance.ies.sdk.widgets.AnimationInfo
    public final void onHideAnimationEnd(ConstraintProperty constraintProperty) {
        constraintProperty.visibility(8);
    }

    @Override // com.bytedance.ies.sdk.widgets.AnimationInfo
    public final void onShowAnimationStart(ConstraintProperty constraintProperty) {
        constraintProperty.visibility(0);
    }

    @Override // com.bytedance.ies.sdk.widgets.AnimationInfo
    public final Animator onCreateHideAnimator(ConstraintProperty constraintProperty) {
        // The start value is the sum of the two dimensions; for 40 and 8 the hide runs from 48
        // down to 0, the reverse of the show animator.
        android.animation.ValueAnimator ofInt = ValueAnimator.ofInt(ViewResourcesHelper.getDimensionPx(R.dimen.awg) + ViewResourcesHelper.getDimensionPx(R.dimen.arb), 0);
        ofInt.setDuration(this.bottomBarState.getAnimationDuration());
        // The lookup runs each time an animator is built, so the view must already be in the
        // container; the listener receives 70 here and 71 in the show animator.
        ofInt.addUpdateListener(new ViewUpdateListener((IndicatorGuidelineView) this.bottomBarState.getContainer().findViewById(R.id.vyg), 70));
        return ofInt;
    }

    @Override // com.bytedance.ies.sdk.widgets.AnimationInfo
    public final Animator onCreateShowAnimator(ConstraintProperty constraintProperty) {
        android.animation.ValueAnimator ofInt = ValueAnimator.ofInt(0, ViewResourcesHelper.getDimensionPx(R.dimen.awg) + ViewResourcesHelper.getDimensionPx(R.dimen.arb));
        ofInt.setDuration(this.bottomBarState.getAnimationDuration());
        ofInt.addUpdateListener(new ViewUpdateListener((IndicatorGuidelineView) this.bottomBarState.getContainer().findViewById(R.id.vyg), 71));
        return ofInt;
    }
}
