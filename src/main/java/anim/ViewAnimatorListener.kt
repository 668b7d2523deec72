/*
 * Dispatches each animator frame to one of fifteen update routines chosen by kind, with first and
 * second as untyped slots whose meaning depends on kind. Most routines read the frame's animated
 * value as a Float progress or alpha, an Int color or an IntArray size, and push it into views
 * through ViewHooks or layout params. Kinds 5, 6, 10, 11 and 14 read their value from a
 * ValueAnimator stored in a slot instead of the one passed in, and kind 8 reads no value. Kinds
 * outside 0 to 14 do nothing, and unchecked casts throw when a slot holds the wrong type.
 */
package anim

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.karaoke.KaraokeHoverWidget
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStartFragment
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.pugc.VideoTemplateButtonAssem
import common.DisplayUtils
import app.ui.DrawableTint
import app.ui.FocusHighlighter
import app.ui.GiftTrayHolder
import common.KaraokeBallsView
import app.ui.LyricHintView
import app.ui.ShapeColor
import common.StringBuilderUtils
import common.TemplateButtonView
import app.ui.UserLevelView
import common.ViewHooks
import common.ViewState
import kotlin.jvm.internal.AwS214S0300000_3
import kotlin.math.abs
import kotlin.math.sign

public class ViewAnimatorListener(
    var first: Any?,
    var second: Any?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(rawAnimation: ValueAnimator): Unit {
        when (this@ViewAnimatorListener.kind) {
            0 -> onAnimationUpdate0(rawAnimation = rawAnimation)
            1 -> onAnimationUpdate1(rawAnimation = rawAnimation)
            2 -> onAnimationUpdate2(rawAnimation = rawAnimation)
            3 -> onAnimationUpdate3(rawAnimation = rawAnimation)
            4 -> onAnimationUpdate4(rawAnimation = rawAnimation)
            5 -> onAnimationUpdate5(rawAnimation = rawAnimation)
            6 -> onAnimationUpdate6(rawAnimation = rawAnimation)
            7 -> onAnimationUpdate7(rawAnimation = rawAnimation)
            8 -> onAnimationUpdate8(rawAnimation = rawAnimation)
            9 -> onAnimationUpdate9(rawAnimation = rawAnimation)
            10 -> onAnimationUpdate10(rawAnimation = rawAnimation)
            11 -> onAnimationUpdate11(rawAnimation = rawAnimation)
            12 -> onAnimationUpdate12(rawAnimation = rawAnimation)
            13 -> onAnimationUpdate13(rawAnimation = rawAnimation)
            14 -> onAnimationUpdate14(rawAnimation = rawAnimation)
        }
    }

    private fun onAnimationUpdate0(rawAnimation: ValueAnimator): Unit {
        // A non-Float value is treated as 0, which leaves both views at rest.
        val progress: Float = (rawAnimation.animatedValue as? Float)?.toFloat() ?: 0f
        // Fold the progress into a triangle wave that peaks at +/-0.5
        val realProgress: Float = if (abs(progress) >= 0.5f) {
            // Values beyond ±0.5 fold back toward zero; for example, 0.7 becomes 0.3, -0.7 becomes
            // -0.3 and 1 becomes 0.
            sign(progress) - progress
        } else {
            progress
        }
        // The 60 dp distance is truncated to whole pixels before scaling, so at 0.5 the balls sit
        // half that distance down.
        val translateY: Float = DisplayUtils.dpToPx(60f).toInt() * realProgress
        ViewHooks.setBallsTranslationY((this@ViewAnimatorListener.first as KaraokeBallsView?), translateY)
        val lyricView: View? = (this@ViewAnimatorListener.second as KaraokeHoverWidget).hoverView
        // The lyric view follows the balls with the same offset and is skipped when the widget has
        // no hover view.
        if (lyricView != null) {
            ViewState.prepare(lyricView)
            lyricView.translationY = translateY
        }
    }

    private fun onAnimationUpdate1(rawAnimation: ValueAnimator): Unit {
        // Index 0 is the width and index 1 the height, so the array needs at least two entries;
        // the params in first are changed in place and reapplied to the view in second.
        val size: IntArray = rawAnimation.animatedValue as IntArray
        (this@ViewAnimatorListener.first as LayoutParams).width = size[0]
        (this@ViewAnimatorListener.first as LayoutParams).height = size[1]
        ViewHooks.setLayoutParams((this@ViewAnimatorListener.second as View?), (this@ViewAnimatorListener.first as LayoutParams))
    }

    private fun onAnimationUpdate2(rawAnimation: ValueAnimator): Unit {
        val progress: Float = (rawAnimation.animatedValue as? Float)?.toFloat() ?: return
        // In this crossfade, first fades in with progress and second fades out with 1 - progress,
        // so 0.3 gives 0.3 and 0.7. A view is left alone once first's alpha is exactly 1 or
        // second's is exactly 0.
        if ((this@ViewAnimatorListener.first as View?)?.alpha != 1f) {
            (this@ViewAnimatorListener.first as View?)?.let { a: View ->
                ViewHooks.setAlpha(a, progress)
            }
        }
        if ((this@ViewAnimatorListener.second as View?)?.alpha != 0.0f) {
            (this@ViewAnimatorListener.second as View?)?.let { b: View ->
                ViewHooks.setAlpha(b, 1.0f - progress)
            }
        }
    }

    private fun onAnimationUpdate3(rawAnimation: ValueAnimator): Unit {
        // Kind 9 runs the same steps. The animated color reaches the drawable through setColor
        // when it is a GradientDrawable and through DrawableTint in any case, and the drawable is
        // then set again as the view's background. Nothing happens when first holds no view.
        val color: Int = rawAnimation.animatedValue as Int
        (this@ViewAnimatorListener.first as View?)?.let { view: View ->
            val drawable: Drawable? = this@ViewAnimatorListener.second as Drawable?
            (drawable as? GradientDrawable)?.setColor(color)
            DrawableTint.applyColor(drawable, color)
            view.background = drawable
        }
    }

    private fun onAnimationUpdate4(rawAnimation: ValueAnimator): Unit {
        // Second follows first at half opacity; for example, progress 0.8 gives 0.8 and 0.4.
        val progress: Float = (rawAnimation.animatedValue as? Float)?.toFloat() ?: return
        (this@ViewAnimatorListener.first as View?)?.let { a: View ->
            ViewHooks.setAlpha(a, progress)
        }
        (this@ViewAnimatorListener.second as View?)?.let { b: View ->
            ViewHooks.setAlpha(b, progress * 0.5f)
        }
    }

    private fun onAnimationUpdate5(rawAnimation: ValueAnimator): Unit {
        val colorShape: ShapeColor? = (this@ViewAnimatorListener.first as DrawGuessToolbarWidget).colorShape
        // The color comes from the animator in second, not the one passed in, and colorShape must
        // already be set, since !! throws on null.
        colorShape!!.setColor((this@ViewAnimatorListener.second as ValueAnimator).animatedValue as Int)
    }

    private fun onAnimationUpdate6(rawAnimation: ValueAnimator): Unit {
        (this@ViewAnimatorListener.first as DrawGuessStartFragment).getContentView()
                ?.let { v: View ->
                    val rawAlphaValue: Any? = (this@ViewAnimatorListener.second as ValueAnimator).animatedValue
                    (rawAlphaValue as? Float)?.let { alphaFloat: Float ->
                        ViewHooks.setAlpha(v, alphaFloat)
                    }
                }
    }

    private fun onAnimationUpdate7(rawAnimation: ValueAnimator): Unit {
        // The step runs only for frame layout params, and the animated value is a start margin in
        // pixels.
        if ((this@ViewAnimatorListener.first as LayoutParams?) is FrameLayout.LayoutParams) {
            val starProgress: Float = rawAnimation.animatedValue as Float
            // Fade the icon in and out near both ends of the slide
            if (starProgress > DisplayUtils.dpToPx(-20f).toInt() && starProgress < DisplayUtils.dpToPx(-15f).toInt()) {
                // Alpha rises from 0 at -20 dp to 1 at -15 dp; at 1 px per dp, -17.5 gives 2.5 / 5
                // = 0.5.
                val starAlpha: Float = (DisplayUtils.dpToPx(20f).toInt() + starProgress) / DisplayUtils.dpToPx(5f).toInt()
                ViewHooks.setIconAlpha((this@ViewAnimatorListener.second as UserLevelView).weepIcon, starAlpha)
            } else if (starProgress > DisplayUtils.dpToPx(15f).toInt() && starProgress < DisplayUtils.dpToPx(20f).toInt()) {
                // Alpha falls from 1 at 15 dp to 0 at 20 dp; at 1 px per dp, 17.5 gives 1 - 2.5 /
                // 5 = 0.5.
                val starAlpha: Float = 1f - (starProgress - DisplayUtils.dpToPx(15f).toInt()) / DisplayUtils.dpToPx(5f).toInt()
                ViewHooks.setIconAlpha((this@ViewAnimatorListener.second as UserLevelView).weepIcon, starAlpha)
            }
            (this@ViewAnimatorListener.first as MarginLayoutParams).marginStart = starProgress.toInt()
            // The margin is truncated to whole pixels, and the changed params are reapplied to the
            // icon.
            ViewHooks.setIconLayoutParams((this@ViewAnimatorListener.second as UserLevelView).weepIcon,
                    (this@ViewAnimatorListener.first as LayoutParams))
        }
    }

    private fun onAnimationUpdate8(rawAnimation: ValueAnimator): Unit {
        val highlighter: FocusHighlighter = this@ViewAnimatorListener.first as FocusHighlighter
        val recyclerView: RecyclerView? = this@ViewAnimatorListener.second as RecyclerView?
        val runnable: Runnable = IndexedRunnable(recyclerView, recyclerView, highlighter, 15)
        HandlerHook.viewPost(recyclerView, runnable)
    }

    private fun onAnimationUpdate9(rawAnimation: ValueAnimator): Unit {
        val c: Int = rawAnimation.animatedValue as Int
        (this@ViewAnimatorListener.first as View?)?.let { view: View ->
            val drawable: Drawable? = this@ViewAnimatorListener.second as Drawable?
            (drawable as? GradientDrawable)?.setColor(c)
            DrawableTint.applyColor(drawable, c)
            view.background = drawable
        }
    }

    private fun onAnimationUpdate10(rawAnimation: ValueAnimator): Unit {
        // Progress comes from the animator in first and must be a Float, or the unchecked cast
        // throws; a missing main container skips the frame.
        val progress: Float = (this@ViewAnimatorListener.first as ValueAnimator).animatedValue as Float
        (this@ViewAnimatorListener.second as GiftTrayHolder).mainContainer?.let { v: ViewGroup ->
            ViewHooks.setGroupAlpha(v, progress)
        }
    }

    private fun onAnimationUpdate11(rawAnimation: ValueAnimator): Unit {
        val progress: Float = ((this@ViewAnimatorListener.first as ValueAnimator).animatedValue as? Float)?.toFloat() ?: return
        val b: View? = this@ViewAnimatorListener.second as View?
        val scale: Float = (0.8 + progress * 0.2).toFloat()
        ViewHooks.setScaleX(b, scale)
        ViewHooks.setScaleY(b, scale)
        ViewHooks.setAlpha(b, progress)
    }

    private fun onAnimationUpdate12(rawAnimation: ValueAnimator): Unit {
        // A non-Int value ends the frame, and the style is built only when the assem has a button
        // view.
        val c: Int = (rawAnimation.animatedValue as? Int)?.toInt() ?: return
        val assem: VideoTemplateButtonAssem = this@ViewAnimatorListener.first as VideoTemplateButtonAssem
        val button: TemplateButtonView? = assem.buttonView
        if (button != null) {
            button.applyStyle(AwS214S0300000_3(assem, (this@ViewAnimatorListener.second as Drawable?), c, 17))
        }
    }

    private fun onAnimationUpdate13(rawAnimation: ValueAnimator): Unit {
        val progress: Float = (rawAnimation.animatedValue as? Float)?.toFloat() ?: return
        val holder: LyricHintView = this@ViewAnimatorListener.first as LyricHintView
        holder.textView?.let { textView: TuxTextView ->
            val rawAnimatorRef: ValueAnimator = ((this@ViewAnimatorListener.second as ValueAnimator))
            // The log line captures the text view's scaleX before the new scale is set below, so
            // moving it after those calls would record the new value as preScale.
            val diagLog: StringBuilder = StringBuilderUtils.newBuilder()
                .append("zoomOutAnimation holder:")
                .append(rawAnimatorRef.hashCode())
                .append(", textView: ")
                .append(holder.textView?.hashCode())
                .append(", text: ")
                .append(holder.textView?.text)
                .append(", preScale:")
                .append(holder.textView?.scaleX)
                .append(", new: ").append(progress)
            StringBuilderUtils.finish(diagLog)
            ViewHooks.setTextScaleX(textView, progress)
            ViewHooks.setTextScaleY(textView, progress)
        }
    }

    private fun onAnimationUpdate14(rawAnimation: ValueAnimator): Unit {
        // Alpha comes from the animator in first and is passed on even when second holds no view.
        val alpha: Float = ((this@ViewAnimatorListener.first as ValueAnimator).animatedValue as Float)
        ViewHooks.setAlpha(((this@ViewAnimatorListener.second as View?)), alpha)
    }
}
