/*
 * Drives the AB roll screen's views for one frame of a transition. invoke takes a roll state, a
 * transition kind and a progress value, then scales, fades, moves, rotates or fills views of the
 * fragment it was built with. Each transition kind touches its own fixed group of views through
 * AbRollAnimator, and NONE changes nothing. The slide and flip kinds reuse applyPageTransition
 * with the target roll as operate type, and the flip kinds add applyFlip on the two previews.
 * Several branches split progress at 0.5 into a shrink-then-return or rise-then-fall pattern, and
 * nothing is stored between calls besides the fragment reference.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.Unit;

public final class RollAnimationFunction extends LambdaBase implements ThreeArgCallback {
    /**
     * The fragment whose preview, thumbnail and button fields every branch reads.
     */
    public final ABRollFragment rollViews;

    public RollAnimationFunction(ABRollFragment fragment) {
        super(3);
        this.rollViews = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Argument order is fixed: roll state, then transition kind, then progress as any Number.
        // A different type at any position throws ClassCastException.
        DualRollState rollState = (DualRollState) p1;
        TransitionType3 transitionType = (TransitionType3) p2;
        float progress = ((Number) p3).floatValue();
        
        switch (transitionType) {
            case ENTER:
                // ENTER grows the right preview, capture button and both thumbnails from 81% to
                // full size while fading in the button and the center thumbnail; the right
                // thumbnail fades in only to alpha 0.6.
                AbRollAnimator.animateScale(rollViews.rightPreview, 0.81f, 1.0f, progress);
                AbRollAnimator.animateAlpha(AbRollAnimator.instance, rollViews.takePhotoButton, 0.0f, 1.0f, progress);
                AbRollAnimator.animateScale(rollViews.takePhotoButton, 0.81f, 1.0f, progress);
                AbRollAnimator.animateScale(rollViews.centerThumbnail, 0.81f, 1.0f, progress);
                AbRollAnimator.animateScale(rollViews.rightThumbnail, 0.81f, 1.0f, progress);
                AbRollAnimator.animateAlpha(AbRollAnimator.instance, rollViews.centerThumbnail, 0.0f, 1.0f, progress);
                AbRollAnimator.animateAlpha(AbRollAnimator.instance, rollViews.rightThumbnail, 0.0f, 0.6f, progress);
                break;
                
            case CAPTURE:
                // 确定活跃预览区域
                View activePreview = null;
                // Roll A animates the left preview and roll B the right one.
                switch (rollState.currentRoll) {
                    case A:
                        activePreview = rollViews.leftPreview;
                        break;
                    case B:
                        activePreview = rollViews.rightPreview;
                        break;
                }
                
                AbRollAnimator animator = AbRollAnimator.instance;
                RollProgressView progressView = rollViews.takePhotoButton;
                View removeButton = rollViews.removeButton;
                
                // The preview and the button shrink in the first half and grow back in the second.
                // At progress 0.25, scaleProgress is 0.5, which is fed into the 1.0 to 0.8 and 1.0
                // to 0.6 blends.
                if (progress <= 0.5f) {
                    float scaleProgress = progress * 2;
                    animator.animateScale(activePreview, 1.0f, 0.8f, scaleProgress);
                    animator.animateScale(progressView, 1.0f, 0.6f, scaleProgress);
                } else {
                    float scaleProgress = (progress - 0.5f) * 2;
                    animator.animateScale(activePreview, 0.8f, 1.0f, scaleProgress);
                    animator.animateScale(progressView, 0.6f, 1.0f, scaleProgress);
                }
                
                // The ring fills during the first half only: progress 0.3 gives 0.6, and anything
                // past 0.5 clamps to 1.
                float progressValue = MathUtils4.clamp(progress * 2, 0.0f, 1.0f);
                // In partial-arc mode the sweep fields are set directly and invalidate forces a
                // redraw; a value of 0.6 gives a sweep of 98.4 out of 164 degrees.
                if (rollState.partialArcProgress) {
                    // 部分圆弧：按 164 度的最大角度绘制
                    progressView.maxSweepAngle = 164.0f;
                    progressView.sweepAngle = progressValue * 164.0f + 0.0f;
                    progressView.invalidate();
                } else {
                    progressView.setProgress(progressValue);
                }
                AbRollAnimator.animateAlpha(animator, removeButton, 0.0f, 1.0f, progress);
                
                // 应用遮罩效果
                float maskAlpha = MathUtils4.clamp(
                    progress <= 0.5f ? 0.0f + OverlayViewHandler3.createInterpolator().getInterpolation(progress * 2) * 1.0f :
                    1.0f + (-1.0f) * OverlayViewHandler3.createInterpolator().getInterpolation((progress - 0.5f) * 2),
                    0.0f, 1.0f
                );
                // The mask alpha rises to full in the first half and falls back to 0 in the
                // second, giving a white flash. It is applied only when the preview's foreground
                // is a ColorDrawable; any other foreground gets no mask.
                Drawable foreground = activePreview.getForeground();
                if (foreground instanceof ColorDrawable) {
                    ((ColorDrawable) foreground).setColor(Color.argb(maskAlpha, 1.0f, 1.0f, 1.0f));
                }
                break;
                
            case GO_TO_EDIT_PAGE:
                View arrowButton = rollViews.rightArrowButton;
                // The same shrink-and-return pulse as the capture button, applied to the right
                // arrow button only.
                if (progress <= 0.5f) {
                    AbRollAnimator.animateScale(arrowButton, 1.0f, 0.6f, progress * 2);
                } else {
                    AbRollAnimator.animateScale(arrowButton, 0.6f, 1.0f, (progress - 0.5f) * 2);
                }
                break;
                
            case NONE:
                break;
                
            // Operate type B moves the right preview and thumbnail into the center. The buttons
            // map as nextStepButton to take-and-crop, leftArrowButton to swap and rightArrowButton
            // to go-edit.
            case SLIDE_A_TO_B:
                AbRollAnimator slideAnimatorAB = AbRollAnimator.instance;
                OperateType2 slideTypeAB = OperateType2.B;
                slideAnimatorAB.applyPageTransition(slideTypeAB, rollState,
                    rollViews.leftPreview, rollViews.rightPreview,
                    rollViews.centerThumbnail, rollViews.rightThumbnail,
                    rollViews.takePhotoButton, rollViews.nextStepButton,
                    rollViews.leftArrowButton, rollViews.rightArrowButton,
                    rollViews.removeButton, progress);
                break;
                
            // Operate type A is the reverse and brings the left preview back to the center.
            case SLIDE_B_TO_A:
                AbRollAnimator slideAnimatorBA = AbRollAnimator.instance;
                OperateType2 slideTypeBA = OperateType2.A;
                slideAnimatorBA.applyPageTransition(slideTypeBA, rollState,
                    rollViews.leftPreview, rollViews.rightPreview,
                    rollViews.centerThumbnail, rollViews.rightThumbnail,
                    rollViews.takePhotoButton, rollViews.nextStepButton,
                    rollViews.leftArrowButton, rollViews.rightArrowButton,
                    rollViews.removeButton, progress);
                break;
                
            case FLIP_A_TO_B:
                AbRollAnimator animatorA = AbRollAnimator.instance;
                OperateType2 rollTypeA = OperateType2.B;
                animatorA.applyPageTransition(rollTypeA, rollState,
                    rollViews.leftPreview, rollViews.rightPreview,
                    rollViews.centerThumbnail, rollViews.rightThumbnail,
                    rollViews.takePhotoButton, rollViews.nextStepButton,
                    rollViews.leftArrowButton, rollViews.rightArrowButton,
                    rollViews.removeButton, progress);
                // On top of the same slide as SLIDE_A_TO_B, both previews turn around the Y axis
                // using the same type B.
                AbRollAnimator.applyFlip(rollTypeA, rollViews.leftPreview, rollViews.rightPreview, progress);
                break;
                
            case FLIP_B_TO_A:
                AbRollAnimator animatorB = AbRollAnimator.instance;
                OperateType2 rollTypeB = OperateType2.A;
                animatorB.applyPageTransition(rollTypeB, rollState,
                    rollViews.leftPreview, rollViews.rightPreview,
                    rollViews.centerThumbnail, rollViews.rightThumbnail,
                    rollViews.takePhotoButton, rollViews.nextStepButton,
                    rollViews.leftArrowButton, rollViews.rightArrowButton,
                    rollViews.removeButton, progress);
                // Mirrors FLIP_A_TO_B with type A for both the slide and the rotation.
                AbRollAnimator.applyFlip(rollTypeB, rollViews.leftPreview, rollViews.rightPreview, progress);
                break;
                
            case REMOVE:
                // 复杂的删除动画逻辑
                AbRollAnimator removeAnimator = AbRollAnimator.instance;
                RollProgressView removeProgressView = rollViews.takePhotoButton;
                View nextStepBtn = rollViews.nextStepButton;
                View leftBtn = rollViews.leftArrowButton;
                View rightBtn = rollViews.rightArrowButton;
                View removeBtn = rollViews.removeButton;
                
                // The capture button fades in while its ring empties further down.
                AbRollAnimator.animateAlpha(removeAnimator, removeProgressView, 0.0f, 1.0f, progress);
                
                // While the other roll still holds a bitmap, only the right arrow fades out.
                // Otherwise roll A fades out the next-step button and roll B fades out the left
                // arrow, and the remaining buttons are hidden at once.
                if (rollState.hasOtherBitmap) {
                    // 当有另一个位图时
                    ViewUtils5.setAlpha(nextStepBtn, 0.0f);
                    ViewUtils5.setAlpha(leftBtn, 0.0f);
                    AbRollAnimator.animateAlpha(removeAnimator, rightBtn, 1.0f, 0.0f, progress);
                } else {
                    // 根据当前roll类型处理
                    switch (rollState.currentRoll) {
                        case A:
                            AbRollAnimator.animateAlpha(removeAnimator, nextStepBtn, 1.0f, 0.0f, progress);
                            ViewUtils5.setAlpha(leftBtn, 0.0f);
                            ViewUtils5.setAlpha(rightBtn, 0.0f);
                            break;
                        case B:
                            ViewUtils5.setAlpha(nextStepBtn, 0.0f);
                            AbRollAnimator.animateAlpha(removeAnimator, leftBtn, 1.0f, 0.0f, progress);
                            ViewUtils5.setAlpha(rightBtn, 0.0f);
                            break;
                    }
                }
                
                AbRollAnimator.animateAlpha(removeAnimator, removeBtn, 1.0f, 0.0f, progress);
                
                // Arc mode here follows hasOtherBitmap. The sweep runs from 164 degrees down to 0;
                // for example, progress 0.25 gives 123.
                if (rollState.hasOtherBitmap) {
                    removeProgressView.maxSweepAngle = 164.0f;
                    removeProgressView.sweepAngle = (1.0f - progress) * 164.0f + 0.0f;
                    removeProgressView.invalidate();
                } else {
                    // The full ring empties from 1 to 0 as progress goes from 0 to 1.
                    removeProgressView.setProgress(1.0f - progress);
                }
                break;
                
            case SHOW_CHECK_BUTTON:
                AbRollAnimator showAnimator = AbRollAnimator.instance;
                RollProgressView showProgressView = rollViews.takePhotoButton;
                View showRightBtn = rollViews.rightArrowButton;
                View showRemoveBtn = rollViews.removeButton;
                
                // The capture button fades out while the right arrow and remove buttons fade in.
                AbRollAnimator.animateAlpha(showAnimator, showProgressView, 1.0f, 0.0f, progress);
                AbRollAnimator.animateAlpha(showAnimator, showRightBtn, 0.0f, 1.0f, progress);
                AbRollAnimator.animateAlpha(showAnimator, showRemoveBtn, 0.0f, 1.0f, progress);
                break;
        }
        
        // Unit.INSTANCE is the Kotlin no-value result that the function type requires as a return.
        return Unit.INSTANCE;
    }
}
