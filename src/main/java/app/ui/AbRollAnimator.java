/*
 * Computes the state of the two-roll screen's views for one progress value and writes it straight
 * onto the views, so each call stands alone and a caller can run it once per frame.
 * applyPageTransition moves the two previews and two thumbnails between left, center and right
 * slots. It also turns the roll label around the Y axis, swapping its letter at the midpoint, and
 * sets four button alphas from which rolls already hold a bitmap. applyFlip turns both previews
 * edge-on and back, and the three animate helpers each blend one property between a start and an
 * end value through an interpolator. The only state is the shared instance.
 */
package app.ui;

import android.animation.RectEvaluator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * AB Roll 界面切换动画的工具类，按 0-1 的进度值设置各视图状态。
 */
public final class AbRollAnimator {

    // 共享实例
    public static final AbRollAnimator instance = new AbRollAnimator();

    /**
     * 在 A、B 两卷之间切换时移动预览与缩略图，翻转标签并更新按钮透明度。
     */
    public void applyPageTransition(
            OperateType2 type,
            DualRollState rollState,
            View vFrontPreview,
            View vBackPreview,
            View vFrontThumbnail,
            View vBackThumbnail,
            RollProgressView progressView,
            View btnTakeAndCrop,
            View btnSwap,
            View btnGoEdit,
            View btnRemove,
            float animFactor
    ) {
        RectEvaluator rectEvaluator = BoolMapper.evaluator;

        // Type A puts the front views in the left slots at factor 0 and the center slots at 1,
        // while the back views go from center to right; type B runs the opposite way and brings
        // the back views into the center. All four animateRect calls get the same animFactor, so
        // the views move in step.
        switch (type) {
            case A:
                BoolMapper.animateRect(vFrontPreview, animFactor,
                        PreviewPosition.LEFT_PREVIEW, PreviewPosition.CENTER_PREVIEW);

                BoolMapper.animateRect(vBackPreview, animFactor,
                        PreviewPosition.CENTER_PREVIEW, PreviewPosition.RIGHT_PREVIEW);

                BoolMapper.animateRect(vFrontThumbnail, animFactor,
                        PreviewPosition.LEFT_THUMBNAIL, PreviewPosition.CENTER_THUMBNAIL);

                BoolMapper.animateRect(vBackThumbnail, animFactor,
                        PreviewPosition.CENTER_THUMBNAIL, PreviewPosition.RIGHT_THUMBNAIL);
                break;
            case B:
                BoolMapper.animateRect(vFrontPreview, animFactor,
                        PreviewPosition.CENTER_PREVIEW, PreviewPosition.LEFT_PREVIEW);

                BoolMapper.animateRect(vBackPreview, animFactor,
                        PreviewPosition.RIGHT_PREVIEW, PreviewPosition.CENTER_PREVIEW);

                BoolMapper.animateRect(vFrontThumbnail, animFactor,
                        PreviewPosition.CENTER_THUMBNAIL, PreviewPosition.LEFT_THUMBNAIL);

                BoolMapper.animateRect(vBackThumbnail, animFactor,
                        PreviewPosition.RIGHT_THUMBNAIL, PreviewPosition.CENTER_THUMBNAIL);
                break;
        }

        // 标签绕 Y 轴翻转，在进度过半时换成目标卷的文字
        switch (type) {
            case A:
                // Rotation runs from 0 to -90 degrees over the first half while the old roll's
                // letter shows, then from 90 back to 0 with the new letter. At factor 0.75 the
                // angle is (1.5 - 0.75) * 180 - 90 = 45. The letter changes while the label is
                // edge-on, so the swap is not seen face-on.
                if (animFactor <= 0.5f) {
                    progressView.labelView.setRotationY(-180.0f * animFactor);
                    progressView.labelView.setText("B");
                } else {
                    progressView.labelView.setRotationY((1.5f - animFactor) * 180.0f - 90.0f);
                    progressView.labelView.setText("A");
                }
                break;
            case B:
                if (animFactor <= 0.5f) {
                    progressView.labelView.setRotationY(animFactor * -180.0f);
                    progressView.labelView.setText("A");
                } else {
                    progressView.labelView.setRotationY((1.5f - animFactor) * 180.0f - 90.0f);
                    progressView.labelView.setText("B");
                }
                break;
        }

        // Button alphas follow which rolls hold a bitmap: with both, remove and go-edit are fully
        // shown and the other two hidden; with neither, all four are hidden at once.
        if (rollState.hasCurrentBitmap) {
            if (rollState.hasOtherBitmap) {
                ViewUtils5.setAlpha(btnRemove, 1.f);
                ViewUtils5.setAlpha(btnTakeAndCrop, 0.0f);
                ViewUtils5.setAlpha(btnSwap, 0.0f);
                ViewUtils5.setAlpha(btnGoEdit, 1.f);
            } else {
                // Only the current roll has a bitmap: remove fades out, type A fades out the swap
                // button and type B fades out the take-and-crop button, and go-edit stays hidden.
                animateAlpha(this, btnRemove, 1.f, 0.0f, animFactor);
                switch (type) {
                    case A:
                        ViewUtils5.setAlpha(btnTakeAndCrop, 0.0f);
                        animateAlpha(this, btnSwap, 1.f, 0.0f, animFactor);
                        break;
                    case B:
                        animateAlpha(this, btnTakeAndCrop, 1.f, 0.0f, animFactor);
                        ViewUtils5.setAlpha(btnSwap, 0.0f);
                        break;
                }
                ViewUtils5.setAlpha(btnGoEdit, 0.0f);
            }
        } else {
            if (rollState.hasOtherBitmap) {
                // Only the other roll has a bitmap: remove fades in, type A fades in take-and-crop
                // and type B fades in swap.
                animateAlpha(this, btnRemove, 0.0f, 1.f, animFactor);
                switch (type) {
                    case A:
                        animateAlpha(this, btnTakeAndCrop, 0.0f, 1.f, animFactor);
                        ViewUtils5.setAlpha(btnSwap, 0.0f);
                        break;
                    case B:
                        ViewUtils5.setAlpha(btnTakeAndCrop, 0.0f);
                        animateAlpha(this, btnSwap, 0.0f, 1.f, animFactor);
                        break;
                }
                ViewUtils5.setAlpha(btnGoEdit, 0.0f);
            } else {
                ViewUtils5.setAlpha(btnRemove, 0.0f);
                ViewUtils5.setAlpha(btnTakeAndCrop, 0.0f);
                ViewUtils5.setAlpha(btnSwap, 0.0f);
                ViewUtils5.setAlpha(btnGoEdit, 0.0f);
            }
        }
    }

    /**
     * 两个视图绕 Y 轴翻转：前半段转出 90 度，后半段从另一侧转回。
     */
    public static void applyFlip(
            OperateType2 type,
            View frontView,
            View backView,
            float animFactor
    ) {
        switch (type) {
            case A: {
                // Each half of the factor is stretched to a full 0-1 run: for type A, factor 0.25
                // gives prog 0.5 and 45 degrees, and factor 0.75 gives prog 0.5 and -45 degrees.
                // Both views are edge-on at 0.5 and then come back from the opposite side. Type B
                // mirrors the signs.
                if (animFactor <= 0.5f) {
                    float prog = animFactor * 2;
                    animateRotation(frontView, 0, 90, prog, new LinearInterpolator());
                    animateRotation(backView, 0, 90, prog, new LinearInterpolator());
                } else {
                    float prog = (animFactor - 0.5f) * 2;
                    animateRotation(frontView, -90, 0, prog, new LinearInterpolator());
                    animateRotation(backView, -90, 0, prog, new LinearInterpolator());
                }
                break;
            }
            case B: {
                if (animFactor <= 0.5f) {
                    float prog = animFactor * 2;
                    animateRotation(frontView, 0, -90, prog, new LinearInterpolator());
                    animateRotation(backView, 0, -90, prog, new LinearInterpolator());
                } else {
                    float prog = (animFactor - 0.5f) * 2;
                    animateRotation(frontView, 90, 0, prog, new LinearInterpolator());
                    animateRotation(backView, 90, 0, prog, new LinearInterpolator());
                }
                break;
            }
        }
    }

    public static void animateRotation(View view, float start, float end, float progress, TimeInterpolator interpolator) {
        // The angle is start plus the interpolated fraction of the span; from 0 to 90 with a
        // linear interpolator, progress 0.5 gives 45.
        float angle = start + (end - start) * interpolator.getInterpolation(progress);
        ViewUtils5.setRotationY(view, angle);
    }

    public static void animateAlpha(AbRollAnimator animator, View view, float startAlpha, float endAlpha, float animFactor) {
        TimeInterpolator interpolator = OverlayViewHandler3.createInterpolator();
        // Blends startAlpha toward endAlpha with the interpolator from OverlayViewHandler3, then
        // passes the value through MathUtils4.clamp with bounds 0 and 1 before setting it.
        float alpha = startAlpha + (endAlpha - startAlpha) * interpolator.getInterpolation(animFactor);
        ViewUtils5.setAlpha(view, MathUtils4.clamp(alpha, 0.0f, 1.0f));
    }

    /**
     * 同时设置 X、Y 缩放，结果不小于 0。
     */
    public static void animateScale(View view, float startScale, float endScale, float animFactor) {
        TimeInterpolator interpolator = OverlayViewHandler3.createInterpolator();
        float scale = startScale + (endScale - startScale) * interpolator.getInterpolation(animFactor);

        // Only the lower bound is enforced, so an interpolator that overshoots can push the scale
        // past endScale but never below 0.
        if (scale < 0.0f) {
            scale = 0.0f;
        }

        // X and Y get the same value, so the view keeps its aspect ratio while scaling.
        ViewUtils5.setScaleX(view, scale);
        ViewUtils5.setScaleY(view, scale);
    }
}
