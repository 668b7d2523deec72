/*
 * Drives many unrelated view animations from a single ValueAnimator.AnimatorUpdateListener class,
 * choosing the behaviour by the integer tag given at construction. On each animation frame,
 * onAnimationUpdate reads the tag, casts the two captured objects to the types that branch
 * expects, and writes the animator's value into widths, heights, margins, offsets, scales, alpha,
 * colors or drawable progress. Some branches keep state between frames in a captured holder:
 * branch 28 keeps the previous value in an IntHolder, and branches 21 and 22 write a translation
 * into a FloatHolder that branches 20 and 23 to 27 read. Several branches ignore the animator they
 * receive and read another ValueAnimator captured in l0 or l1.
 */
package Y

import X.DimensionUtils
import X.DiggAnimView
import X.DpConverter
import X.FeedBannerHolder
import X.FloatHolder
import X.GradientProgressDrawable
import X.GradientTextView
import X.HintLayoutAnimator
import X.IntHolder
import X.LikeIconToggleView
import X.OptimizerHelper
import X.ProgressLineDrawable
import X.PulseIconView
import X.ReactionListAdapter
import X.SearchTopBarView
import X.ShimmerTextView
import X.StringBuilderUtils
import X.SwitchableIconLayout
import X.SwitchableIconView
import X.ThemeUtils
import X.ValueBox
import X.ViewUtils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem
import com.ss.android.ugc.aweme.notification.open.container.NoticeBottomSheetDialogFragment
import com.ss.android.ugc.aweme.tako.botpage.components.deepthink.TakoDeepThinkAssem
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS19S0100001_5
import kotlin.jvm.internal.AwS2S0000001_5
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * Animator update listener shared by several call sites; `$t` selects which
 * update is applied to the two captured objects `l0` and `l1`.
 */
open class AUListenerS194S0200000_5(o: Any?, o1: Any?, i: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction and never changed, so one instance always runs the same branch; a tag
     * outside 0..40 makes every update a no-op.
     */
    @JvmField
    val `$t`: Int = i

    /**
     * First captured object; its expected type depends on the tag, and a wrong type makes the cast
     * in that branch throw ClassCastException on the first frame.
     */
    @JvmField
    var l0: Any? = o

    /**
     * Second captured object; some branches accept null here (11, 35, 36), while most cast it
     * without a null check.
     */
    @JvmField
    var l1: Any? = o1

    /**
     * Called once per animation frame; each branch reads animatedValue or animatedFraction fresh,
     * so the result depends only on the current frame, except branch 28, which depends on the
     * previous frame.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onAnimationUpdate(animator: ValueAnimator) {
        when (`$t`) {
            // Animates the width of the ConstraintLayout in l1; the animator must produce Int
            // values or the cast fails.
            0 -> {
                val intValue = animator.animatedValue as Int
                val constraintLayout = l1 as ConstraintLayout
                val layoutParams = constraintLayout.layoutParams
                layoutParams.width = intValue
                ViewUtils.setLayoutParams(constraintLayout, layoutParams)
            }
            // Reads the value from the ValueAnimator captured in l1, not from the animator passed
            // in, and uses it as the top margin of the widget's lazily created panel view; reading
            // panelViewLazy.value may create that view on first access.
            1 -> {
                val view = (l0 as ExtendedScreenWidget).panelViewLazy.value as View
                val sourceAnimator = l1 as ValueAnimator
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = sourceAnimator.animatedValue as Int
                ViewUtils.updateLayoutParams(view, params)
            }
            // Passes the view in l1 and the raw animated value to the two-argument function in l0,
            // leaving the meaning of the value to that function.
            2 -> {
                (l0 as Function2<View, Any?, Any?>).invoke(l1 as View, animator.animatedValue)
            }
            3 -> {
                (l0 as Function2<View, Any?, Any?>).invoke(l1 as View, animator.animatedValue)
            }
            // Cases 4 to 9 and 12 to 15 share one pattern: scale the TuxIconView in l0 uniformly
            // by the animated Float, then invalidate l1 so it redraws; they differ only in the
            // type l1 must have.
            4 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as PulseIconView).invalidate()
            }
            5 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as PulseIconView).invalidate()
            }
            6 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as LikeIconToggleView).invalidate()
            }
            7 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as LikeIconToggleView).invalidate()
            }
            8 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as DiggAnimView).invalidate()
            }
            9 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as DiggAnimView).invalidate()
            }
            // Stores the animated Float as the drawable's progress, redraws the drawable through
            // invalidateSelf, and invalidates the TuxIconView in l1 as well.
            10 -> {
                val progressLineDrawable = l0 as ProgressLineDrawable
                progressLineDrawable.progress = animator.animatedValue as Float
                progressLineDrawable.invalidateSelf()
                (l1 as TuxIconView).invalidate()
            }
            // Fades two views by the same amount; either one may be missing (a null ValueBox
            // element, or a null l1) and is then skipped without error.
            11 -> {
                val floatValue = animator.animatedValue as Float
                val element = (l0 as ValueBox).element as View?
                if (element != null) {
                    ViewUtils.setAlpha(element, floatValue)
                }
                val view = l1 as View?
                if (view != null) {
                    ViewUtils.setAlpha(view, floatValue)
                }
            }
            12 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as SwitchableIconLayout).invalidate()
            }
            13 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as SwitchableIconLayout).invalidate()
            }
            14 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as SwitchableIconView).invalidate()
            }
            15 -> {
                val floatValue = animator.animatedValue as Float
                ViewUtils.setScaleX(l0 as TuxIconView, floatValue)
                ViewUtils.setScaleY(l0 as TuxIconView, floatValue)
                (l1 as SwitchableIconView).invalidate()
            }
            // After the search bar takes the new progress, l1 is asked to lay out again so that
            // size changes driven by progress are measured on this frame.
            16 -> {
                val floatValue = animator.animatedValue as Float
                (l0 as SearchTopBarView).setProgress(floatValue)
                (l1 as View).requestLayout()
            }
            // Moves and shrinks the image together as the value goes from 0 to 1; at 1 the offset
            // is the scaled size of 53dp on X and of -4dp on Y, and the scale is 1 - 0.24444443 ≈
            // 0.7556, while the image in l1 fades in with the same value.
            17 -> {
                val floatValue = animator.animatedValue as Float
                val imageView = l0 as ImageView
                ViewUtils.setOffsetX(imageView, DimensionUtils.scale(DpConverter.dpToPx(53)) * floatValue)
                ViewUtils.setOffsetY(imageView, DimensionUtils.scale(DpConverter.dpToPx(-4)) * floatValue)
                val scale = 1 - 0.24444443f * floatValue
                ViewUtils.setImageScaleX(imageView, scale)
                ViewUtils.setImageScaleY(imageView, scale)
                ViewUtils.setImageAlpha(l1 as ImageView, floatValue)
            }
            // Expands or collapses the FrameLayout height while turning the chevron; here the
            // chevron turns from 0 to 180 degrees over the animation (branch 19 turns it from 0 to
            // -180), and a non-Int animated value sets the height to 0.
            18 -> {
                val animatedValue = animator.animatedValue
                val intValue = if (animatedValue is Int) animatedValue else 0
                val animatedFraction = animator.animatedFraction
                val chevronIcon = (l0 as TakoDeepThinkAssem).chevronIcon
                if (chevronIcon != null) {
                    ViewUtils.setRotation(chevronIcon, 180 * animatedFraction)
                }
                val frameLayout: View = l1 as FrameLayout
                val layoutParams = frameLayout.layoutParams
                layoutParams.height = intValue
                // requestLayout is called before the layout params are updated; the chevron may be
                // null, in which case only the height changes.
                frameLayout.requestLayout()
                ViewUtils.updateLayoutParams(frameLayout, layoutParams)
            }
            19 -> {
                val animatedValue = animator.animatedValue
                val intValue = if (animatedValue is Int) animatedValue else 0
                val animatedFraction = animator.animatedFraction
                val chevronIcon = (l0 as TakoDeepThinkAssem).chevronIcon
                if (chevronIcon != null) {
                    ViewUtils.setRotation(chevronIcon, -180 * animatedFraction)
                }
                val frameLayout: View = l1 as FrameLayout
                val layoutParams = frameLayout.layoutParams
                layoutParams.height = intValue
                frameLayout.requestLayout()
                ViewUtils.updateLayoutParams(frameLayout, layoutParams)
            }
            // Moves three banner icons by offsets that run from a negative dp start toward a
            // positive end; at value 0 the left arrow sits at -20dp, and at value 1 it sits at
            // +7dp (-20 + 27), and each offset then subtracts the FloatHolder value.
            20 -> {
                val animatedValue = animator.animatedValue
                if (animatedValue is Float) {
                    val floatValue: Float = animatedValue
                    (l0 as FeedBannerHolder).applyToIcons(AwS2S0000001_5(floatValue, 4))
                    // Subtracting the holder value makes up for the translation that branches 21
                    // and 22 store in the same kind of holder, provided both listeners capture the
                    // same FloatHolder instance.
                    ViewUtils.setOffsetY(
                        (l0 as FeedBannerHolder).leftArrowView,
                        -DimensionUtils.scale(DpConverter.dpToPx(20)) + DimensionUtils.scale(DpConverter.dpToPx(27)) * floatValue
                            - (l1 as FloatHolder).element
                    )
                    ViewUtils.setOffsetY(
                        (l0 as FeedBannerHolder).centerIconView,
                        -DimensionUtils.scale(DpConverter.dpToPx(10)) + DimensionUtils.scale(DpConverter.dpToPx(17)) * floatValue
                            - (l1 as FloatHolder).element
                    )
                    ViewUtils.setOffsetY(
                        (l0 as FeedBannerHolder).rightIconView,
                        -DimensionUtils.scale(DpConverter.dpToPx(17)) + DimensionUtils.scale(DpConverter.dpToPx(23)) * floatValue
                            - (l1 as FloatHolder).element
                    )
                }
            }
            // Translates the side icon by up to the scaled size of 7dp and records that
            // translation in the FloatHolder, so that other branches holding the same holder can
            // offset against it; non-Float values are ignored.
            21 -> {
                val animatedValue = animator.animatedValue
                if (animatedValue is Float) {
                    val translation = animatedValue * DimensionUtils.scale(DpConverter.dpToPx(7))
                    ViewUtils.setTranslationX((l0 as FeedBannerHolder).sideIconView, translation)
                    (l1 as FloatHolder).element = translation
                }
            }
            22 -> {
                val animatedValue = animator.animatedValue
                if (animatedValue is Float) {
                    val translation = animatedValue * DimensionUtils.scale(DpConverter.dpToPx(7))
                    ViewUtils.setTranslationX((l0 as FeedBannerHolder).sideIconView, translation)
                    (l1 as FloatHolder).element = translation
                }
            }
            // Cases 23 and 24 place the trailing icon at the scaled size of 7dp times the value,
            // minus the stored translation; at value 0.5 with a stored 3px, the offset is half of
            // the 7dp size minus 3.
            23 -> {
                val animatedValue = animator.animatedValue
                if (animatedValue is Float) {
                    val floatValue: Float = animatedValue
                    ViewUtils.setTranslationYOffset(
                        (l0 as FeedBannerHolder).trailingIconView,
                        DimensionUtils.scale(DpConverter.dpToPx(7)) * floatValue - (l1 as FloatHolder).element
                    )
                }
            }
            24 -> {
                val animatedValue = animator.animatedValue
                if (animatedValue is Float) {
                    val floatValue: Float = animatedValue
                    ViewUtils.setTranslationYOffset(
                        (l0 as FeedBannerHolder).trailingIconView,
                        DimensionUtils.scale(DpConverter.dpToPx(7)) * floatValue - (l1 as FloatHolder).element
                    )
                }
            }
            // Ignores the animator and pins the trailing icon at the full scaled 7dp minus the
            // stored translation, which is the end position of branches 23 and 24.
            25 -> {
                ViewUtils.setTranslationYOffset(
                    (l0 as FeedBannerHolder).trailingIconView,
                    DimensionUtils.scale(DpConverter.dpToPx(7)) - (l1 as FloatHolder).element
                )
            }
            // Passes the value and the shared FloatHolder to applyToIcons inside a callback
            // object, so the icon update itself runs in that object, not here.
            26 -> {
                val animatedValue = animator.animatedValue
                if (animatedValue is Float) {
                    val floatValue: Float = animatedValue
                    (l0 as FeedBannerHolder).applyToIcons(AwS19S0100001_5(floatValue, l1 as FloatHolder, 1))
                }
            }
            27 -> {
                (l0 as FeedBannerHolder).applyToIcons(AwS567S0100000_5(l1 as FloatHolder, 642))
            }
            // Shifts the shader by the change since the last frame, not by the absolute value:
            // frames 0, 10, 25 give shifts of 10 then 15 when the holder starts at 0, and the
            // holder is then set to the current value.
            28 -> {
                val shimmerTextView = l0 as ShimmerTextView
                val intValue = animator.animatedValue as Int
                val lastValue = l1 as IntHolder
                shimmerTextView.shaderTranslateX = intValue - lastValue.element
                lastValue.element = animator.animatedValue as Int
                (l0 as ShimmerTextView).invalidate()
            }
            // Slides a gradient window one gradientWidth wide across the drawable; progress 0.5
            // with width 200 gives startX 100 and endX 300.
            29 -> {
                (l0 as GradientProgressDrawable).progress = animator.animatedValue as Float
                val gradientProgressDrawable = l0 as GradientProgressDrawable
                val startX = gradientProgressDrawable.progress * gradientProgressDrawable.gradientWidth
                val endX = startX + gradientProgressDrawable.gradientWidth
                val context = l1 as Context
                val colors: IntArray
                // the gradient fades from transparent to the opaque color and back
                if (ThemeUtils.isNightMode(context)) {
                    // Masking with 0xffffff clears the alpha byte, and OR-ing with 0xff000000 sets
                    // it to full; a color of 0x80336699 gives ends of 0x00336699 and a middle of
                    // 0xFF336699.
                    val color = gradientProgressDrawable.nightColor and 0xffffff
                    colors = intArrayOf(color, color or 0xff000000.toInt(), color)
                } else {
                    val color = gradientProgressDrawable.dayColor and 0xffffff
                    colors = intArrayOf(color, color or 0xff000000.toInt(), color)
                }
                // positions must hold as many entries as colors (three) for LinearGradient, and
                // CLAMP extends the transparent end colors outside the window.
                gradientProgressDrawable.gradientShader = LinearGradient(
                    startX, 0.0f, endX, 0.0f, colors,
                    (l0 as GradientProgressDrawable).positions, Shader.TileMode.CLAMP
                )
                OptimizerHelper.blackDenseRegionValue
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("animatedValue = ").append((l0 as GradientProgressDrawable).progress)
                        .append(", startX = ").append(startX)
                )
                (l0 as GradientProgressDrawable).invalidate()
            }
            // Sets the view height from the animated Int and scales the fragment's top padding by
            // the fraction; a padding value of 48 at fraction 0.5 gives 24, and the other paddings
            // are kept.
            30 -> {
                (l0 as View).layoutParams.height = animator.animatedValue as Int
                val view = l0 as View
                val topPadding = (((l1 as NoticeBottomSheetDialogFragment).topPaddingLazy.value as Number).toInt()
                    * animator.animatedFraction).toInt()
                view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
            }
            // Keeps the height at the adapter's collapsedHeight while the width follows the
            // animation and alpha runs from 1 down to 0 (fading out); a non-Int value sets the
            // width to 0.
            31 -> {
                val view = l0 as View
                val reactionListAdapter = l1 as ReactionListAdapter
                val layoutParams = view.layoutParams
                layoutParams.height = reactionListAdapter.collapsedHeight
                val animatedValue = animator.animatedValue
                val intValue = if (animatedValue is Int) animatedValue else 0
                layoutParams.width = intValue
                ViewUtils.updateLayoutParams(view, layoutParams)
                ViewUtils.setAlpha(l0 as View, 1.0f - animator.animatedFraction)
            }
            // Mirror of branch 31 that fades the view in (alpha equals the fraction), but casts
            // the value straight to Int instead of falling back to 0.
            32 -> {
                val intValue = animator.animatedValue as Int
                val view = l0 as View
                val reactionListAdapter = l1 as ReactionListAdapter
                val layoutParams = view.layoutParams
                layoutParams.height = reactionListAdapter.collapsedHeight
                layoutParams.width = intValue
                ViewUtils.updateLayoutParams(view, layoutParams)
                ViewUtils.setAlpha(l0 as View, animator.animatedFraction)
            }
            // Takes the color from the ValueAnimator in l0 rather than from the one passed in; a
            // non-Int value leaves the text color unchanged.
            33 -> {
                val animatedValue = (l0 as ValueAnimator).animatedValue
                if (animatedValue is Int) {
                    (l1 as GradientTextView).setTextColor(animatedValue)
                }
            }
            // The animated Float is added to element 1 of the captured IntArray, so that array
            // needs at least two entries; if l0 holds no view with that id, nothing moves.
            34 -> {
                val floatValue = animator.animatedValue as Float
                val layout: ConstraintLayout? = (l0 as View).findViewById(R.id.rlf)
                if (layout != null) {
                    ViewUtils.setLayoutOffsetY(layout, floatValue + (l1 as IntArray)[1])
                }
            }
            // The same Float drives both the image's X offset and the view's scale; each target is
            // skipped when null.
            35 -> {
                val floatValue = animator.animatedValue as Float
                val imageView = l0 as ImageView?
                if (imageView != null) {
                    ViewUtils.setOffsetX(imageView, floatValue)
                }
                val view = l1 as View?
                if (view != null) {
                    ViewUtils.setViewScale(view, floatValue)
                }
            }
            // The image moves by a third and a half of the value (35 gives 10), while the view
            // takes the full value as its Y translation.
            36 -> {
                val imageView = l0 as ImageView?
                if (imageView != null) {
                    ViewUtils.setOffsetY(imageView, (animator.animatedValue as Float) / 3.5f)
                }
                val view = l1 as View?
                if (view != null) {
                    ViewUtils.setViewTranslationY(view, animator.animatedValue as Float)
                }
            }
            // Reads the scale from the ValueAnimator in l0 and applies it to the icon looked up in
            // the share component's content view; the lookup runs on every frame, and a missing
            // icon or non-Float value changes nothing.
            37 -> {
                val animatedValue = (l0 as ValueAnimator).animatedValue
                if (animatedValue is Float) {
                    val videoShareAssem = l1 as VideoShareAssem
                    val floatValue: Float = animatedValue
                    val iconView: TuxIconView? = videoShareAssem.contentView.findViewById(R.id.q9y)
                    if (iconView != null) {
                        ViewUtils.setScaleX(iconView, floatValue)
                        ViewUtils.setScaleY(iconView, floatValue)
                    }
                }
            }
            // The start margin is reset to the scaled 12dp on each frame, while only the end
            // margin follows the animation; the params object in l0 is changed in place and then
            // applied to the lazily created container.
            38 -> {
                (l0 as ViewGroup.MarginLayoutParams).marginStart = DimensionUtils.scale(DpConverter.dpToPx(12))
                (l0 as ViewGroup.MarginLayoutParams).marginEnd = animator.animatedValue as Int
                ViewUtils.updateLayoutParams(
                    (l1 as HintLayoutAnimator).containerLazy.value as View,
                    l0 as ViewGroup.MarginLayoutParams
                )
            }
            // Cases 39 and 40 set the text color from the ValueAnimator in l1, ignoring the
            // animator passed to this method.
            39 -> {
                (l0 as TextView).setTextColor((l1 as ValueAnimator).animatedValue as Int)
            }
            40 -> {
                (l0 as TextView).setTextColor((l1 as ValueAnimator).animatedValue as Int)
            }
            else -> return
        }
    }
}
