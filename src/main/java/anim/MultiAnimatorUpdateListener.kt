/*
 * Routes each ValueAnimator frame to one of 99 branches, chosen by the integer kind fixed at
 * construction, so one listener class can serve many unrelated animations. Each branch casts the
 * untyped target to the type it expects and the frame's animatedValue to Float or Int. It then
 * writes that value into alpha, scale, translation, margins, sizes, colours or text, or passes it
 * to a callback. The caller must pair each kind with a target of the matching type and an animator
 * that yields the matching value type: hard casts throw ClassCastException on a mismatch, while
 * the as? casts skip the frame or fall back to a default. Apart from the mutable target, nothing
 * carries over between frames, except that kinds 19 and 98 can start a second animator once the
 * value reaches 0.5.
 */
package anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.AiBeautyPage
import app.ui.ConstraintLayoutParams
import app.ui.CoroutineScope2
import app.ui.CutLyricView
import app.ui.DisplayUtils3
import app.ui.FlingController
import app.ui.FlingListener
import app.ui.HeaderTranslator
import app.ui.LyricDragLayout
import app.ui.LyricHintView
import app.ui.ScalableTextView2
import app.ui.ShareTipView
import app.ui.ValueBox
import app.ui.ViewAttachTracker
import app.ui.ViewUtils5
import app.ui.isVisible
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeQueueSongListFragment
import com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastInteractionFragment
import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastInteractionFragment
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1

/**
 * Animator update listener whose behaviour on [target] is selected by [kind].
 */
open class MultiAnimatorUpdateListener(@JvmField var target: Any?, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The animator calls this on every frame, and the when on kind runs at most one branch. A kind
     * outside 0 to 98 matches no branch, so those frames do nothing.
     */
    final override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // A null target is skipped by the safe let. The two lets read animatedValue
            // separately, but within one frame they get the same value, so X and Y scale stay
            // equal.
            0 -> {
                (target as View?)?.let { view ->
                    ViewUtils5.setScaleX(view, animation.animatedValue as Float)
                }
                (target as View?)?.let { view ->
                    ViewUtils5.setScaleY(view, animation.animatedValue as Float)
                }
            }
            // The fragment cast is non-null, so target must be set. Only the alpha of the
            // fragment's view is changed, and a frame is skipped while view returns null.
            1 -> {
                (target as TryModeBroadcastInteractionFragment<*>).view?.let { root ->
                    ViewUtils5.setAlpha(root, animation.animatedValue as Float)
                }
            }
            // Fades the widget's view. A frame is skipped while view returns null.
            2 -> {
                (target as ProgrammedLiveFollowCardWidget).view?.let { root ->
                    ViewUtils5.setAlpha(root, animation.animatedValue as Float)
                }
            }
            // Behaves the same as kind 2 on the same widget type.
            3 -> {
                (target as ProgrammedLiveFollowCardWidget).view?.let { root ->
                    ViewUtils5.setAlpha(root, animation.animatedValue as Float)
                }
            }
            // There is no null guard here: a null target is passed straight to the ViewUtils5
            // setters as View?, and those helpers decide what happens.
            4 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as Float)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as Float)
            }
            5 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            6 -> {
                // The as? Int cast gives null for a non-Int value, and the width then becomes 0,
                // so a Float animator collapses the width instead of throwing.
                val value = animation.animatedValue as? Int
                (target as ScalableTextView2?)?.let { scalableTextView ->
                    scalableTextView.layoutParams?.let { layoutParams ->
                        layoutParams.width = value ?: 0
                        ViewUtils5.setScalableTextViewLayoutParams(scalableTextView, layoutParams)
                    }
                }
            }
            7 -> {
                // Same width rule as kind 6: a non-Int value sets the width to 0, and a null
                // target or null layoutParams skips the frame.
                val value = animation.animatedValue as? Int
                (target as ScalableTextView2?)?.let { scalableTextView ->
                    scalableTextView.layoutParams?.let { layoutParams ->
                        layoutParams.width = value ?: 0
                        ViewUtils5.setScalableTextViewLayoutParams(scalableTextView, layoutParams)
                    }
                }
            }
            8 -> {
                // target may be any one-argument function, and it receives the raw animatedValue
                // without any cast, so the callback decides the value's type. The suppression is
                // needed because the cast to a generic function type cannot check the parameter
                // types at runtime, so a mismatch surfaces only inside the callback.
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Any?, Any?>).invoke(animation.animatedValue)
            }
            // View rotation is in degrees. A non-Float value falls back to 0f, which resets the
            // rotation, and a null coverView skips the frame.
            9 -> {
                (target as LyricDragLayout).coverView?.let { coverView ->
                    val rotation = animation.animatedValue as? Float ?: 0f
                    // track is called on the view just before its property is assigned. Kinds 32,
                    // 70, 71 and 84 follow the same order.
                    ViewAttachTracker.track(coverView)
                    coverView.rotation = rotation
                }
            }
            // All handling for this kind lives in the fragment's applyAnimatedValue. A non-Float
            // value throws before that call is made.
            10 -> {
                (target as VideoBroadcastInteractionFragment<*>).applyAnimatedValue(
                        animation.animatedValue as Float)
            }
            // Animates only the bottom margin and copies the left, top and right margins back
            // unchanged. For example, an Int animator from 0 to 48 moves the bottom margin from 0
            // to 48 pixels.
            11 -> {
                val view = target as View?
                val lp = view?.layoutParams
                // Params that are not MarginLayoutParams, or a null view (which makes lp null),
                // skip the frame without throwing.
                if (lp is ViewGroup.MarginLayoutParams) {
                    // The value must be an Int number of pixels. A Float animator throws here.
                    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, animation.animatedValue as Int)
                    if (view != null) {
                        ViewUtils5.setLayoutParams(view, lp)
                    }
                }
            }
            // Every element of the Array<View> target gets the same alpha. An empty array does
            // nothing, and a non-Float value skips the whole frame.
            12 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    for (view in target as Array<View>) {
                        ViewUtils5.setAlpha(view, value)
                    }
                }
            }
            // Views whose isVisible is false keep their current alpha. They pick up the animated
            // value on a later frame once isVisible becomes true.
            13 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    for (view in target as Array<View>) {
                        if (view.isVisible) {
                            ViewUtils5.setAlpha(view, value)
                        }
                    }
                }
            }
            // Only the canvasView of the widget is faded. A non-Float value skips the frame.
            14 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    ViewUtils5.setCanvasAlpha((target as DrawGuessCanvasWidget).canvasView, value)
                }
            }
            // The float width is truncated toward zero by toInt, so 120.7 gives 120.
            // colorSwatchContainer must be non-null because it is dereferenced with !!.
            15 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    val layoutParams = (target as DrawGuessToolbarWidget).colorSwatchContainer!!.layoutParams
                    layoutParams.width = value.toInt()
                    ViewUtils5.setLayoutParams((target as DrawGuessToolbarWidget).colorSwatchContainer, layoutParams)
                }
            }
            16 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            // Direction comes from the value: anything below 1e-05 reports LEFT, so -30, 0 and
            // 0.000005 are LEFT, while 0.00002 and 15 are RIGHT. A null offsetListener skips the
            // frame.
            17 -> {
                (target as FlingController).offsetListener?.let { listener ->
                    listener.onFlingOffset(animation.animatedValue as Float,
                            if ((animation.animatedValue as Float) < 1e-05f) FlingListener.LEFT else FlingListener.RIGHT)
                }
            }
            // target is a ValueBox whose element is cast to TuxTextView? and scaled equally on
            // both axes. The box itself must be non-null.
            18 -> {
                ViewUtils5.setTuxTextViewScaleX((target as ValueBox).element as TuxTextView?, animation.animatedValue as Float)
                ViewUtils5.setTuxTextViewScaleY((target as ValueBox).element as TuxTextView?, animation.animatedValue as Float)
            }
            19 -> {
                // This check runs on every update, not just the first one past the midpoint. A
                // frame whose value is at least 0.5 starts a new AnimatorSet around the
                // ObjectAnimator only while that animator is not already started.
                if ((animation.animatedValue as Float) >= 0.5f && (target as ObjectAnimator?)?.isStarted != true) {
                    // Each start wraps the animator in a new AnimatorSet. Once the animator
                    // reports isStarted as true, later frames at or above 0.5 leave it alone.
                    AnimatorSet().apply {
                        play(target as ObjectAnimator?)
                    }.start()
                }
            }
            // Fades the overlayView of the RecordFieldAssem target. A null overlayView or a
            // non-Float value skips the frame.
            20 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    (target as RecordFieldAssem).overlayView?.let { contentView ->
                        ViewUtils5.setAlpha(contentView, value)
                    }
                }
            }
            // Scales the overlayView on both axes with one value. Each axis reads overlayView
            // again, so both are skipped if it is null.
            21 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    (target as RecordFieldAssem).overlayView?.let { contentView ->
                        ViewUtils5.setScaleX(contentView, value)
                    }
                    (target as RecordFieldAssem).overlayView?.let { contentView ->
                        ViewUtils5.setScaleY(contentView, value)
                    }
                }
            }
            // The value is read once and applied to both axes, which gives uniform scaling. Kinds
            // 26, 27, 28, 36 and 62 follow the same pattern.
            22 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setScaleX(target as View?, value)
                ViewUtils5.setScaleY(target as View?, value)
            }
            23 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            // Alpha and scale are linked as scale = 0.9 + 0.1 * alpha, worked out in Double and
            // then converted to Float. So alpha 0 gives scale 0.9, 0.5 gives 0.95 and 1 gives 1.0,
            // and the view grows slightly as it fades in.
            24 -> {
                (animation.animatedValue as? Float)?.let { alpha ->
                    ViewUtils5.setAlpha(target as View?, alpha)
                    (alpha * 0.1 + 0.9).toFloat().let {
                        ViewUtils5.setScaleX(target as View?, it)
                        ViewUtils5.setScaleY(target as View?, it)
                    }
                }
            }
            // Translation is a fraction of the view's own height: a value of 1.0 on a 200-pixel
            // view gives 200, and 0.5 gives 100. The second, non-null cast throws if target is
            // null.
            25 -> {
                ViewUtils5.setTranslationY(target as View?, (animation.animatedValue as Float) * (target as View).height)
            }
            26 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setScaleX(target as View?, value)
                ViewUtils5.setScaleY(target as View?, value)
            }
            27 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setScaleX(target as View?, value)
                ViewUtils5.setScaleY(target as View?, value)
            }
            28 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setScaleX(target as View?, value)
                ViewUtils5.setScaleY(target as View?, value)
            }
            29 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            // Same fade-and-scale rule as kind 24: scale follows 0.9 + 0.1 * alpha, and a
            // non-Float value skips the frame.
            30 -> {
                (animation.animatedValue as? Float)?.let { alpha ->
                    ViewUtils5.setAlpha(target as View?, alpha)
                    (alpha * 0.1 + 0.9).toFloat().let {
                        ViewUtils5.setScaleX(target as View?, it)
                        ViewUtils5.setScaleY(target as View?, it)
                    }
                }
            }
            // The Float value is handed to setProgress on the CoroutineScope2 target. A non-Float
            // value throws.
            31 -> {
                val value = animation.animatedValue as Float
                (target as CoroutineScope2).setProgress(value)
            }
            // Moves the summary view up by the offset and shrinks the list's top margin by the
            // same amount, so the list's top follows the summary's bottom. For example, a summary
            // height of 120 and an offset of 40 give translationY -40 and topMargin 80.
            32 -> {
                val offset = animation.animatedValue as Int
                ViewUtils5.setTextViewTranslationY(-offset.toFloat(),
                        (target as KaraokeQueueSongListFragment).queueSummaryView)
                val layoutParams = (target as KaraokeQueueSongListFragment).recyclerView?.layoutParams
                // The margin is changed only when the list's params are ConstraintLayoutParams. In
                // that case queueSummaryView must be non-null, because it is dereferenced with !!.
                if (layoutParams is ConstraintLayoutParams) {
                    val fragment = target as KaraokeQueueSongListFragment
                    layoutParams.topMargin = fragment.queueSummaryView!!.height - offset
                    fragment.recyclerView?.let { view ->
                        ViewAttachTracker.track(view)
                        view.layoutParams = layoutParams
                    }
                }
            }
            33 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            34 -> {
                // fadeEnabled is checked on every frame. While it is false, frames leave the
                // view's alpha wherever it was last set, and the view's alpha changes only while
                // fadeEnabled is true and view is non-null.
                if ((target as DrawGuessStatusWidget).fadeEnabled) {
                    val value = animation.animatedValue as Float
                    (target as DrawGuessStatusWidget).view?.let { contentView ->
                        ViewUtils5.setAlpha(contentView, value)
                    }
                }
            }
            // A value that is not a Float falls back to alpha 0, which makes the view fully
            // transparent instead of throwing.
            35 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as? Float ?: 0f)
            }
            36 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setScaleX(target as View?, value)
                ViewUtils5.setScaleY(target as View?, value)
            }
            37 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            38 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            39 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    val view = target as View?
                    ViewUtils5.setScaleX(view, value)
                    ViewUtils5.setScaleY(view, value)
                }
            }
            // The Int value is used as a packed colour for the text. A Float value throws.
            40 -> {
                val color = animation.animatedValue as Int
                (target as ScalableTextView2).setTextColor(color)
            }
            // The value goes to the LinearLayout-specific translation helper and is used directly
            // as the Y offset.
            41 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setLinearLayoutTranslationY(target as LinearLayout?, value)
            }
            // Writes the Int height into the existing params object, then requestLayout asks for a
            // new layout pass so the new height is measured.
            42 -> {
                (target as View).layoutParams.height = animation.animatedValue as Int
                (target as View).requestLayout()
            }
            // Same as kind 42: the Int height is written into the existing params, followed by
            // requestLayout.
            43 -> {
                (target as View).layoutParams.height = animation.animatedValue as Int
                (target as View).requestLayout()
            }
            // toggleView's text is set through a format resource with the whole percentage. A
            // non-Int value skips the frame, and a null toggleView means no text is set.
            44 -> {
                (animation.animatedValue as? Int)?.let { value ->
                    val page = target as AiBeautyPage
                    // Maps elapsed milliseconds onto a staged progress fraction capped at 0.99
                    val progress = if (value <= 3000.0f) {
                        // Stage one covers 0 to 3000 ms and maps to 0 to 60 percent: 1500 gives
                        // 0.3, shown as 30, and 3000 gives 0.6, shown as 60.
                        Math.min(value, 3000) / 3000.0f * 0.6f
                    } else if (value <= 5000.0f) {
                        // Stage two covers up to 5000 ms and adds up to 20 percent: 4000 gives
                        // 1000 / 2000 * 0.2 + 0.6 = 0.7, shown as 70.
                        Math.min(value - 3000, 2000) / 2000.0f * 0.2f + 0.6f
                    } else if (value <= 8000.0f) {
                        // Stage three covers up to 8000 ms and adds the last 20 percent: 6500
                        // gives 1500 / 3000 * 0.2 + 0.8 = 0.9, shown as 90.
                        Math.min(value - 5000, 3000) / 3000.0f * 0.2f + 0.8f
                    } else {
                        // Anything past 8000 ms stays at 0.99, so the shown figure stops at 99 and
                        // never reaches 100.
                        0.99f
                    }
                    page.toggleView?.text = DisplayUtils3.getStringFormatted(R.string.uhi,
                            Math.floor((progress * 100).toDouble()).toFloat().toInt().toString())
                }
            }
            45 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    (target as View?)?.let { contentView ->
                        ViewUtils5.setAlpha(contentView, value)
                    }
                }
            }
            // Sets the RecyclerView's height from an Int value and then requests layout. A non-Int
            // value skips the frame.
            46 -> {
                (animation.animatedValue as? Int)?.let { value ->
                    (target as RecyclerView).layoutParams.height = value
                    (target as RecyclerView).requestLayout()
                }
            }
            // The Int value is used as a packed background colour.
            47 -> {
                val color = animation.animatedValue as Int
                (target as View).setBackgroundColor(color)
            }
            // The header view's params must be MarginLayoutParams, or the cast throws. Only the
            // top margin is animated, as Int pixels.
            48 -> {
                val view = (target as HeaderTranslator).view
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = animation.animatedValue as Int
                ViewUtils5.setLayoutParams(view, lp)
            }
            // Same top-margin rule as kind 48 on the HeaderTranslator's view.
            49 -> {
                val view = (target as HeaderTranslator).view
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = animation.animatedValue as Int
                ViewUtils5.setLayoutParams(view, lp)
            }
            // The Int value becomes the ImageView's height. invalidateOutline then makes the view
            // rebuild its outline, so any clipping follows the new size.
            50 -> {
                val height = animation.animatedValue as Int
                val imageView = target as ImageView
                val lp = imageView.layoutParams
                lp.height = height
                ViewUtils5.setImageViewLayoutParams(imageView, lp)
                (target as ImageView).invalidateOutline()
            }
            // Same as kind 50 but for width. It also calls invalidate, so the content is redrawn
            // alongside the rebuilt outline.
            51 -> {
                val width = animation.animatedValue as Int
                val imageView = target as ImageView
                val lp = imageView.layoutParams
                lp.width = width
                ViewUtils5.setImageViewLayoutParams(imageView, lp)
                (target as ImageView).invalidate()
                (target as ImageView).invalidateOutline()
            }
            52 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            // The child with id mxm is looked up three times and must exist with
            // ConstraintLayoutParams, or the cast or a null dereference throws. Its marginEnd is
            // edited in place, a copy built from those params is then handed to the LinearLayout
            // helper, and requestLayout follows.
            53 -> {
                val marginEnd = animation.animatedValue as Int
                val layoutParams = (target as View).findViewById<View>(R.id.mxm).layoutParams as ConstraintLayoutParams
                layoutParams.setMarginEnd(marginEnd)
                ViewUtils5.setLinearLayoutLayoutParams((target as View).findViewById<LinearLayout>(R.id.mxm),
                        ConstraintLayoutParams(layoutParams))
                (target as View).findViewById<View>(R.id.mxm).requestLayout()
            }
            // Heights of 0 or less are ignored. In an animation from 300 down to 0, the final 0
            // frame is skipped and the view keeps the last positive height it was given.
            54 -> {
                val height = animation.animatedValue as Int
                if (height > 0) {
                    (target as View).layoutParams.height = height
                    (target as View).requestLayout()
                }
            }
            // Plain fade on the target view. A non-Float value skips the frame.
            55 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    ViewUtils5.setAlpha(target as View?, value)
                }
            }
            // Fades the view of the voice-chat fragment. A frame is skipped while view is null.
            56 -> {
                (target as VoiceChatBroadcastInteractionFragment<*>).view?.let { root ->
                    ViewUtils5.setAlpha(root, animation.animatedValue as Float)
                }
            }
            // A null target is skipped by the let. A non-Float value throws inside it.
            57 -> {
                (target as View?)?.let { contentView ->
                    ViewUtils5.setAlpha(contentView, animation.animatedValue as Float)
                }
            }
            // Same as kind 57: a null target is skipped, and the Float value becomes its alpha.
            58 -> {
                (target as View?)?.let { contentView ->
                    ViewUtils5.setAlpha(contentView, animation.animatedValue as Float)
                }
            }
            59 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            60 -> {
                ViewUtils5.setAlpha(target as View?, animation.animatedValue as Float)
            }
            // A non-Float value falls back to 0 on both axes, which shrinks the view to nothing
            // instead of throwing.
            61 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as? Float ?: 0f)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as? Float ?: 0f)
            }
            62 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setScaleX(target as View?, value)
                ViewUtils5.setScaleY(target as View?, value)
            }
            // Same as kind 0: each axis checks for a null target separately and reads the same
            // Float value.
            63 -> {
                (target as View?)?.let { contentView ->
                    ViewUtils5.setScaleX(contentView, animation.animatedValue as Float)
                }
                (target as View?)?.let { contentView ->
                    ViewUtils5.setScaleY(contentView, animation.animatedValue as Float)
                }
            }
            64 -> {
                (target as View?)?.let { contentView ->
                    ViewUtils5.setScaleX(contentView, animation.animatedValue as Float)
                }
                (target as View?)?.let { contentView ->
                    ViewUtils5.setScaleY(contentView, animation.animatedValue as Float)
                }
            }
            65 -> {
                (target as View?)?.let { contentView ->
                    ViewUtils5.setScaleX(contentView, animation.animatedValue as Float)
                }
                (target as View?)?.let { contentView ->
                    ViewUtils5.setScaleY(contentView, animation.animatedValue as Float)
                }
            }
            // The Int value is converted to Float pixels for the Y translation.
            66 -> {
                ViewUtils5.setTranslationY(target as View?, (animation.animatedValue as Int).toFloat())
            }
            // Fades the hintTextView through the TuxTextView alpha helper. A null hint view or a
            // non-Float value skips the frame.
            67 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    (target as LyricHintView).hintTextView?.let { view ->
                        ViewUtils5.setTuxTextViewAlpha(view, value)
                    }
                }
            }
            // Same fade as kind 67 on the LyricHintView's hintTextView.
            68 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    (target as LyricHintView).hintTextView?.let { view ->
                        ViewUtils5.setTuxTextViewAlpha(view, value)
                    }
                }
            }
            // Scales the hint text on both axes with one value, skipping the frame under the same
            // null and type rules as kind 67.
            69 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    (target as LyricHintView).hintTextView?.let { view ->
                        ViewUtils5.setTuxTextViewScaleX(view, value)
                        ViewUtils5.setTuxTextViewScaleY(view, value)
                    }
                }
            }
            // Sets alpha directly on the CutLyricView, calling track first. A non-Float value
            // skips the frame.
            70 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    val cutLyricView = target as CutLyricView
                    ViewAttachTracker.track(cutLyricView)
                    cutLyricView.alpha = value
                }
            }
            // Same as kind 70: track, then the alpha is assigned.
            71 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    val cutLyricView = target as CutLyricView
                    ViewAttachTracker.track(cutLyricView)
                    cutLyricView.alpha = value
                }
            }
            // Combines a slide with a fade: the offset is (1 - value) * height. For example, value
            // 0 puts the view a full height lower and transparent, and 0.25 on a 400-pixel view
            // gives 300 pixels at alpha 0.25. At 1 the view is in place and opaque.
            72 -> {
                val value = animation.animatedValue as Float
                val view = target as View
                ViewUtils5.setTranslationY(view, (1.0f - value) * view.height)
                ViewUtils5.setAlpha(target as View?, value)
            }
            73 -> {
                // The Float value is used directly as the Y translation in pixels.
                ViewUtils5.setTranslationY(target as View?, animation.animatedValue as Float)
            }
            // The helper takes the alpha first and the TextView second, the reverse of the other
            // ViewUtils5 setters used here.
            74 -> {
                val textView = target as TextView?
                ViewUtils5.setTextViewAlpha(animation.animatedValue as Float, textView)
            }
            // Same as kind 66: the Int value is converted to Float pixels.
            75 -> {
                ViewUtils5.setTranslationY(target as View?, (animation.animatedValue as Int).toFloat())
            }
            // Kinds 76 to 83 all set equal X and Y scale from a Float value, and each reads
            // animatedValue once per axis.
            76 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as Float)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as Float)
            }
            77 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as Float)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as Float)
            }
            78 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as Float)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as Float)
            }
            79 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as Float)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as Float)
            }
            80 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as Float)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as Float)
            }
            81 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as Float)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as Float)
            }
            82 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as Float)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as Float)
            }
            83 -> {
                ViewUtils5.setScaleX(target as View?, animation.animatedValue as Float)
                ViewUtils5.setScaleY(target as View?, animation.animatedValue as Float)
            }
            // The return on null params exits onAnimationUpdate entirely. Nothing follows this
            // branch, so it only skips the frame.
            84 -> {
                val layoutParams = (target as ShareTipView).layoutParams ?: return
                // The Int value becomes the height. The params object is then assigned back to the
                // view after track is called.
                layoutParams.height = animation.animatedValue as Int
                val view = target as ShareTipView
                ViewAttachTracker.track(view)
                view.layoutParams = layoutParams
            }
            85 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setAlpha(target as View?, value)
            }
            // Kinds 86 and 88 use the Float value directly as the Y translation, while kinds 85
            // and 87 use it as alpha.
            86 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setTranslationY(target as View?, value)
            }
            87 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setAlpha(target as View?, value)
            }
            88 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setTranslationY(target as View?, value)
            }
            // The same Float value is written to both the alpha state and the scale state through
            // setValue, so fading and scaling stay in step. A non-Float value skips the frame.
            89 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    (target as SendButtonAssemV2).alphaState.setValue(value)
                    (target as SendButtonAssemV2).scaleState.setValue(value)
                }
            }
            90 -> {
                (animation.animatedValue as? Float)?.let { value ->
                    ViewUtils5.setAlpha(target as View?, value)
                }
            }
            // Uniform scale through the ImageView-specific helpers. Kind 93 does the same.
            91 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setImageViewScaleX(target as ImageView?, value)
                ViewUtils5.setImageViewScaleY(target as ImageView?, value)
            }
            // Fades through the ImageView-specific alpha helper. Kind 94 does the same.
            92 -> {
                ViewUtils5.setImageViewAlpha(target as ImageView?, animation.animatedValue as Float)
            }
            93 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setImageViewScaleX(target as ImageView?, value)
                ViewUtils5.setImageViewScaleY(target as ImageView?, value)
            }
            94 -> {
                ViewUtils5.setImageViewAlpha(target as ImageView?, animation.animatedValue as Float)
            }
            95 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setAlpha(target as View?, value)
            }
            // Kinds 96 and 97 fade a ViewGroup through its own alpha helper, and a non-Float value
            // throws.
            96 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setViewGroupAlpha(target as ViewGroup?, value)
            }
            97 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setViewGroupAlpha(target as ViewGroup?, value)
            }
            98 -> {
                // This uses the same per-frame rule as kind 19. An update at or beyond 0.5 starts
                // a fresh AnimatorSet wrapping target only while target is not already started.
                if ((animation.animatedValue as Float) >= 0.5f && (target as ObjectAnimator?)?.isStarted != true) {
                    AnimatorSet().apply {
                        play(target as ObjectAnimator?)
                    }.start()
                }
            }
        }
    }
}
