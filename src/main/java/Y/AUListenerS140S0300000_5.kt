/*
 * A single ValueAnimator update listener picks one of eleven animation behaviours by ld, and the
 * untyped slots p1, p2 and p3 are cast in each branch to the objects that branch drives. On every
 * frame the chosen branch reads the animator's fraction or animated value. It interpolates a
 * bubble shape, an avatar width, a header height, a crop rect, a wiggle offset, a margin or an
 * image matrix, then writes the result to views or drawables. The slot types must match the chosen
 * ld, since a wrong type makes a cast throw ClassCastException.
 */
package Y

import X.AnimatedImageView
import X.AspectHelper
import X.BubbleAvatarController
import X.BubbleBackground
import X.BubbleCornerRadius
import X.BubbleDrawableBase
import X.ConstraintLayoutParams
import X.CropOverlayView
import X.DensityUtils9
import X.GridCropView
import X.IntHolder
import X.MatrixAnimator
import X.RectOverlayView
import X.ViewUtils5
import X.WiggleInfo
import X.ZeroCornerRadius
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.tux.input.TuxTextView
import kotlin.math.abs
import kotlin.math.sin

/**
 * What p1, p2 and p3 hold depends on ld. An ld outside 0 to 10 matches no branch, so updates then
 * change nothing.
 */
class AUListenerS140S0300000_5(
    @JvmField var p1: Any?,
    @JvmField var p2: Any?,
    @JvmField var p3: Any?,
    @JvmField val ld: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        when(ld) {
            0->/* Interpolates the bubble shape between two states */{
                val drawable = p1 as BubbleDrawableBase;
                val to: BubbleBackground;
                val from: BubbleBackground;
                val progress = it.animatedFraction;
                // At or past either end the stored backgrounds are used as they are, and these
                // casts allow null. Between the ends both backgrounds must be non-null.
                val b = if (progress <= 0f) {
                    p2 as BubbleBackground?;
                } else if (progress >= 1f) {
                    p3 as BubbleBackground?;
                } else {
                    to = p3 as BubbleBackground;
                    from = p2 as BubbleBackground;
                    // Plain linear blend, e.g. arrowPosition 0 to 10 at progress 0.3 gives 3.
                    val arrowPosition = from.arrowPosition + (to.arrowPosition - from.arrowPosition) * progress;
                    val arrowOffset = from.arrowOffset + (to.arrowOffset - from.arrowOffset) * progress;
                    val arrowHeight = from.arrowHeight + (to.arrowHeight - from.arrowHeight) * progress;
                    // Switching between corner kinds passes through a zero radius halfway
                    val cornerRadius = with(Pair(from.cornerRadius, to.cornerRadius)) {
                        // Two ZeroCornerRadius values, or any other pairing, fall through to
                        // ZeroCornerRadius(0f).
                        when {
                            first is BubbleCornerRadius && second is BubbleCornerRadius ->{
                                BubbleCornerRadius((first as BubbleCornerRadius).radius + ((second as BubbleCornerRadius).radius - (first as BubbleCornerRadius).radius) * progress);
                            }
                            // Radius 8 at progress 0.25 gives 8 + (0 - 8) * 0.5 = 4. At 0.75 it
                            // gives ZeroCornerRadius(0.5), whose argument climbs from 0 to 1 over
                            // the second half.
                            first is BubbleCornerRadius && second is ZeroCornerRadius ->if (progress <= 0.5f) BubbleCornerRadius((first as BubbleCornerRadius).radius + (0f - (first as BubbleCornerRadius).radius) * (progress * 2)) else ZeroCornerRadius(progress * 2 - 1f);
                            // Mirror of the case above: ZeroCornerRadius falls from 1 to 0 in the
                            // first half, then the radius grows from 0, e.g. target 8 at progress
                            // 0.75 gives 4.
                            first is ZeroCornerRadius && second is BubbleCornerRadius ->if (progress <= 0.5f) ZeroCornerRadius(1 - progress * 2) else BubbleCornerRadius(0f + ((second as BubbleCornerRadius).radius - 0f) * (progress * 2 - 1f));
                            else ->ZeroCornerRadius(0f);
                        };
                    };
                    // Arguments go in the order corner radius, arrow height, arrow offset, arrow
                    // position.
                    BubbleBackground(cornerRadius, arrowHeight, arrowOffset, arrowPosition);
                };
                drawable.background = b;
                // The path is rebuilt only after the new background is assigned, so the invalidate
                // that follows draws the new shape.
                drawable.rebuildPath();
                drawable.invalidateSelf();
            }
            1->/* Shrinks the avatar as the value grows */{
                // Non-Float values are ignored for this frame.
                val number = it.getAnimatedValue();
                if (number is Float) {
                    val controller = p1 as BubbleAvatarController;
                    val pla = p2 as ViewGroup.LayoutParams;
                    val fla = p3 as ViewGroup.LayoutParams;
                    val oldAvatarWidth = controller.avatarWidth();
                    // Frames whose shrunk width truncates to 0 are skipped, so the last non-zero
                    // width stays. For example, avatarWidth 100 at value 0.995 gives 0.5, which
                    // truncates to 0.
                    if ((oldAvatarWidth * (1 - number)).toInt() > 0) {
                        ViewUtils5.setAlpha(controller.contentView(), 1 - number);
                        // The label gets the shrunk width while the content keeps the full avatar
                        // width and fades with 1 - value.
                        pla.width = (controller.avatarWidth() * (1 - number)).toInt();
                        fla.width = controller.avatarWidth();
                        ViewUtils5.setInnerLayoutParams(controller.contentView(), fla);
                        ViewUtils5.setLayoutParams(controller.labelView(), pla);
                    };
                };
            }
            2->/* Grows the avatar with the value */{
                val controller: BubbleAvatarController;
                val options: ConstraintLayoutParams?;
                val dp: Float;
                val e: ViewGroup.LayoutParams;
                val value2 = it.getAnimatedValue();
                if (value2 is Float) {
                    dp = value2;
                    options = p2 as ConstraintLayoutParams?;
                    e = p3 as ViewGroup.LayoutParams;
                    controller = p1 as BubbleAvatarController;
                    val value = (controller.avatarWidth() * dp).toInt();
                    // When p2 is null only its width update is skipped; the other steps still run.
                    if (value > 0) {
                        ViewUtils5.setAlpha(controller.contentView(), dp);
                        options?.width = value;
                        e.width = controller.avatarWidth();
                        ViewUtils5.setInnerLayoutParams(controller.contentView(), e);
                        ViewUtils5.setLayoutParams(controller.labelView(), options);
                        // Visibility is set on every applied frame, so the label shows as soon as
                        // the width is positive.
                        ViewUtils5.setVisibility(View.VISIBLE, controller.labelView());
                    };
                };
            }
            3->{
                val it = it.getAnimatedValue();
                // A missing or non-Float value counts as 1, i.e. the full 40 dp.
                val dp = (if (it is Float) it else 1f).toDouble() * 40.0;
                val frameLayout = p2 as TuxTextView;
                val linearLayout2 = p3 as FrameLayout;
                val animatedImageView = p1 as AnimatedImageView;
                val layoutParams8 = animatedImageView.getLayoutParams() as ViewGroup.LayoutParams;
                // Height runs from 48 dp at value 0 to 88 dp at value 1. At value 0.5, dp is 20,
                // so the height is 68 dp and the text and frame move up by 20 dp.
                layoutParams8.height = DensityUtils9.dpToPx(48.0 + dp);
                ViewUtils5.setLayoutParams(animatedImageView, layoutParams8);
                ViewUtils5.translateText(frameLayout, -DensityUtils9.dpToPx(dp).toFloat());
                ViewUtils5.translateFrame(linearLayout2, -DensityUtils9.dpToPx(dp).toFloat());
            }
            4->{
                val it = it.getAnimatedValue();
                val dp = (if (it is Float) it else 1f).toDouble() * 40.0;
                val linearLayout = p2 as TuxTextView;
                val relativeLayout = p3 as FrameLayout;
                val animatedImageView2 = p1 as AnimatedImageView;
                val layoutParams82 = animatedImageView2.getLayoutParams() as ViewGroup.LayoutParams;
                // Reverse of branch 3: value 1 gives 48 dp height and no shift, and value 0 gives
                // 88 dp height with a 40 dp upward shift.
                layoutParams82.height = DensityUtils9.dpToPx(88.0 - dp);
                ViewUtils5.setLayoutParams(animatedImageView2, layoutParams82);
                ViewUtils5.translateText(linearLayout, -DensityUtils9.dpToPx(40 - dp).toFloat());
                ViewUtils5.translateFrame(relativeLayout, -DensityUtils9.dpToPx(40 - dp).toFloat());
            }
            5->{
                // The animated value must be a Float or the cast throws. The float edges are
                // truncated toward zero before the view redraws.
                val animRect = AspectHelper.interpolateRect(it.getAnimatedValue() as Float, p2 as Rect?, p3 as Rect?);
                (p1 as GridCropView).setAnimRect(Rect(animRect.left.toInt(), animRect.top.toInt(), animRect.right.toInt(), animRect.bottom.toInt()));
                (p1 as GridCropView).invalidate();
            }
            6->/* Sine wiggle, optionally pulsing the scale */{
                val floatValue = it.getAnimatedValue() as Float;
                // One full sine cycle runs as the value goes from 0 to 1. The IntHolder element
                // scales the offset and can flip its sign.
                ViewUtils5.setTranslationY(p3 as View, (p1 as WiggleInfo).amplitude * sin(6.2831855f * floatValue) * (p2 as IntHolder).element);
                if ((p1 as WiggleInfo).minScale == 1.0f && (p1 as WiggleInfo).maxScale == 1.0f) {
                    ViewUtils5.setScaleX(p3 as View, 1.0f);
                    ViewUtils5.setScaleY(p3 as View, 1.0f);
                } else {
                    (p3 as View).setPivotX((p3 as View).getMeasuredWidth() / 2.0f);
                    (p3 as View).setPivotY((p3 as View).getMeasuredHeight() / 2.0f);
                    // |sin(pi * v)| gives minScale at 0 and 1 and maxScale at 0.5, e.g. 0.9 to 1.1
                    // peaks at 1.1. The pivot is centred first so the view scales about its
                    // middle.
                    val dp = (p1 as WiggleInfo).minScale + ((p1 as WiggleInfo).maxScale - (p1 as WiggleInfo).minScale) * abs(sin(floatValue * 3.1415927f));
                    ViewUtils5.setScaleX(p3 as View, dp);
                    ViewUtils5.setScaleY(p3 as View, dp);
                };
            }
            7->{
                val floatValue = it.getAnimatedValue() as Float;
                val rectF = p1 as RectF;
                val rectF2 = p2 as RectF;
                val left = rectF.left;
                // Each edge blends from p1 to p2, e.g. left 0 to 100 at value 0.25 gives 25.
                val f = left + (rectF2.left - left) * floatValue;
                val top = rectF.top;
                val f2 = top + (rectF2.top - top) * floatValue;
                val right = rectF.right;
                val f3 = right + (rectF2.right - right) * floatValue;
                val bottom = rectF.bottom;
                val f4 = bottom + (rectF2.bottom - bottom) * floatValue;
                (p3 as RectOverlayView).placeImageView(f2, f4, f, f3);
            }
            8->{
                // The value is read from the animator in p1, not from the one passed in, and it is
                // applied only when it is an Int.
                val b = (p1 as ValueAnimator).getAnimatedValue();
                if (b is Int) {
                    (p3 as ViewGroup.MarginLayoutParams).bottomMargin = (b as Int).toInt();
                    ViewUtils5.setLayoutParams(p2 as View, p3 as ViewGroup.MarginLayoutParams);
                };
            }
            9->{
                // Start matrix is p1 and end matrix is p2. The animated value must be a Float.
                val matrix = MatrixAnimator.interpolateMatrix(it.getAnimatedValue() as Float, p1 as Matrix?, p2 as Matrix?);
                (p3 as ImageView).setImageMatrix(matrix);
            }
            10->{
                // Same rect blend as branch 5, applied to a CropOverlayView.
                val animRect2 = AspectHelper.interpolateRect(it.getAnimatedValue() as Float, p2 as Rect?, p3 as Rect?);
                (p1 as CropOverlayView).setAnimRect(Rect(animRect2.left.toInt(), animRect2.top.toInt(), animRect2.right.toInt(), animRect2.bottom.toInt()));
                (p1 as CropOverlayView).invalidate();
            }
        }
    }
}
