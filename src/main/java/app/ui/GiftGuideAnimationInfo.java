/*
 * Supplies the show and hide animations for the gift guide element, view ii8 inside the host's
 * container. Each call reads GiftGuideLynxPopupEnableSetting again. When the new animation is on,
 * GiftGuideAnimatorFactory builds the animator and the duration is fixed at 500. Otherwise a
 * ValueAnimator over the awh dimension is used with the host's duration. Visibility is switched on
 * before showing and off after hiding.
 */
package app.ui;

import Y.ALAdapterS2S0110000_6;
import Y.AUListenerS75S0110000_6;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.revenuestrategy.GiftGuideLynxPopupEnableSetting;
import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftGuideAnimationInfo extends AnimationInfo {
    public final ElementHost host;

    public GiftGuideAnimationInfo(int id, ElementHost host) {
        super(id, host);
        this.host = host;
    }

    @Override
    public final long animationDuration() {
        boolean isNewAnim = GiftGuideLynxPopupEnableSetting.INSTANCE.isNewGiftGuideAnimation();
        if (!isNewAnim) {
            // The old path takes its duration from the host, and both ValueAnimators below get the
            // same value.
            return this.host.getAnimationDuration();
        }
        return 500L;
    }

    @Override
    public final Animator onCreateHideAnimator(ConstraintProperty constraintProperty) {
        boolean isNewAnim = GiftGuideLynxPopupEnableSetting.INSTANCE.isNewGiftGuideAnimation();
        if (isNewAnim) {
            View view = this.host.getContainer().findViewById(R.id.ii8);
            return GiftGuideAnimatorFactory.create(1, this.host.getContext(), view);
        }

        // The RTL flag is read once, when the animator is built, and handed to the update listener
        // along with the view.
        boolean isRtl = DisplayUtils.isRtl();
        View view = this.host.getContainer().findViewById(R.id.ii8);
        // Hide runs from 0 up to the awh size; with awh at 60 px the values go from 0 to 60, and
        // show runs the reverse, from 60 to 0.
        ValueAnimator va = ValueAnimator.ofInt(new int[] {0, DisplayUtils.getDimensionPx(R.dimen.awh)});
        va.setDuration(this.host.getAnimationDuration());
        va.addUpdateListener(new AUListenerS75S0110000_6(view, isRtl, 3));
        return va;
    }

    @Override
    public final Animator onCreateShowAnimator(ConstraintProperty constraintProperty) {
        boolean isNewAnim = GiftGuideLynxPopupEnableSetting.INSTANCE.isNewGiftGuideAnimation();
        if (isNewAnim) {
            View view = this.host.getContainer().findViewById(R.id.ii8);
            return GiftGuideAnimatorFactory.create(2, this.host.getContext(), view);
        }

        boolean isRtl = DisplayUtils.isRtl();
        View view = this.host.getContainer().findViewById(R.id.ii8);
        ValueAnimator va = ValueAnimator.ofInt(new int[] {DisplayUtils.getDimensionPx(R.dimen.awh), 0});
        va.setDuration(this.host.getAnimationDuration());
        // Only the show animator also gets a lifecycle listener, built with the same view and RTL
        // flag.
        va.addListener(new ALAdapterS2S0110000_6(view, isRtl, 2));
        va.addUpdateListener(new AUListenerS75S0110000_6(view, isRtl, 4));
        return va;
    }

    @Override
    public final void onHideAnimationEnd(ConstraintProperty constraintProperty) {
        // 8 is the value of View.GONE, set only after the hide animation has finished.
        constraintProperty.visibility(8);
    }

    @Override
    public final void onShowAnimationStart(ConstraintProperty constraintProperty) {
        // 0 is the value of View.VISIBLE, set at the start so the show animation can be seen.
        constraintProperty.visibility(0);
    }
}
