/*
 * Forwards every frame of a ValueAnimator to one of 77 private handlers, numbered 0 to 76 and
 * picked by dispatchId. Each handler casts the shared target to the single type it expects, then
 * writes the frame's animated value or fraction into it. Most handlers set one property and
 * redraw, scroll horizontally, or set alpha, scale or offset through ViewHelper. A few do more:
 * the two audio record panels use playback position as their clock and may stop recording, and the
 * card, crop and zoom handlers interpolate size, colour or geometry. The caller must pair each
 * dispatchId with a target of the matching type and an animator of the matching value type, or the
 * first frame throws ClassCastException.
 */
package animation

import common.AnimatedDrawable
import common.AnimatedOverlayView
import common.AnimatedProgressView
import common.ArcProgressView
import common.AudioRecordPanel
import common.AudioRecordStopEvent
import common.AutoScrollTrackView
import common.BounceScrollView
import common.ControlButtonType
import common.ControlButtonUpdater
import common.CropAnimationView
import common.CropMaskDialog
import common.CropMaskPanel
import common.DefaultTransitionListener
import common.DotIndicatorPager
import common.DragOffsetHelper
import common.DrawableMode
import common.EditControlsAnimator
import common.EffectPanel
import common.ExpandableCardButton
import common.FadeLayout
import common.FadingLabelContainer
import common.FadingOverlayView
import common.FtcAudioRecordPanel
import common.KeyframePanel
import common.LightSweepView
import common.MarqueeScrollView
import common.MaskColors
import app.ui.OperationSource
import common.PagerPreviewView
import common.PlaybackRangeWatcher
import common.ProgressAnimHolder
import common.RecordButtonView
import common.RecordRingView
import common.RingProgressView
import common.RollingLabelView
import common.ScrollContainer
import common.ShimmerGradientView
import common.ShimmerView
import common.SlidingTabLayout
import common.SnapScrollView
import common.SplitBarView
import common.StopRecordReason
import common.StrokeAnimView
import common.SwitchIconView
import common.TabScrollView
import common.ThumbnailScrollView
import common.TimelineScrollView
import common.ToggleIconView
import common.ToggleTextView
import common.TrackEditor
import common.TrackScrollView
import common.ViewHelper
import common.ViewTracker
import common.ZoomTransitionView

import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView

import com.bytedance.android.live.common.keyboard.MeasureLinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor

import metrics.ScreenInsets

/**
 * Animator update listener that forwards each update to one of several handlers,
 * chosen by [dispatchId], acting on [target].
 */
class AnimationUpdateListener(
    @JvmField
    var `target`: Any?,
    @JvmField
    val dispatchId: Int
) : ValueAnimator.AnimatorUpdateListener {

    constructor(
        target: MeasureLinearLayout,
        z: Boolean,
        i: Int,
        i1: Int,
        dispatchId: Int
    ) : this(target, dispatchId)

    /**
     * Runs once per animator frame on the animator's thread. The when has no else branch, so a
     * dispatchId outside 0 to 76 makes every frame do nothing. Because target is a var, assigning
     * it later changes which object the following frames write to.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (dispatchId) {
            0 -> onAnimationUpdate0(valueAnimator)
            1 -> onAnimationUpdate1(valueAnimator)
            2 -> onAnimationUpdate2(valueAnimator)
            3 -> onAnimationUpdate3(valueAnimator)
            4 -> onAnimationUpdate4(valueAnimator)
            5 -> onAnimationUpdate5(valueAnimator)
            6 -> onAnimationUpdate6(valueAnimator)
            7 -> onAnimationUpdate7(valueAnimator)
            8 -> onAnimationUpdate8(valueAnimator)
            9 -> onAnimationUpdate9(valueAnimator)
            10 -> onAnimationUpdate10(valueAnimator)
            11 -> onAnimationUpdate11(valueAnimator)
            12 -> onAnimationUpdate12(valueAnimator)
            13 -> onAnimationUpdate13(valueAnimator)
            14 -> onAnimationUpdate14(valueAnimator)
            15 -> onAnimationUpdate15(valueAnimator)
            16 -> onAnimationUpdate16(valueAnimator)
            17 -> onAnimationUpdate17(valueAnimator)
            18 -> onAnimationUpdate18(valueAnimator)
            19 -> onAnimationUpdate19(valueAnimator)
            20 -> onAnimationUpdate20(valueAnimator)
            21 -> onAnimationUpdate21(valueAnimator)
            22 -> onAnimationUpdate22(valueAnimator)
            23 -> onAnimationUpdate23(valueAnimator)
            24 -> onAnimationUpdate24(valueAnimator)
            25 -> onAnimationUpdate25(valueAnimator)
            26 -> onAnimationUpdate26(valueAnimator)
            27 -> onAnimationUpdate27(valueAnimator)
            28 -> onAnimationUpdate28(valueAnimator)
            29 -> onAnimationUpdate29(valueAnimator)
            30 -> onAnimationUpdate30(valueAnimator)
            31 -> onAnimationUpdate31(valueAnimator)
            32 -> onAnimationUpdate32(valueAnimator)
            33 -> onAnimationUpdate33(valueAnimator)
            34 -> onAnimationUpdate34(valueAnimator)
            35 -> onAnimationUpdate35(valueAnimator)
            36 -> onAnimationUpdate36(valueAnimator)
            37 -> onAnimationUpdate37(valueAnimator)
            38 -> onAnimationUpdate38(valueAnimator)
            39 -> onAnimationUpdate39(valueAnimator)
            40 -> onAnimationUpdate40(valueAnimator)
            41 -> onAnimationUpdate41(valueAnimator)
            42 -> onAnimationUpdate42(valueAnimator)
            43 -> onAnimationUpdate43(valueAnimator)
            44 -> onAnimationUpdate44(valueAnimator)
            45 -> onAnimationUpdate45(valueAnimator)
            46 -> onAnimationUpdate46(valueAnimator)
            47 -> onAnimationUpdate47(valueAnimator)
            48 -> onAnimationUpdate48(valueAnimator)
            49 -> onAnimationUpdate49(valueAnimator)
            50 -> onAnimationUpdate50(valueAnimator)
            51 -> onAnimationUpdate51(valueAnimator)
            52 -> onAnimationUpdate52(valueAnimator)
            53 -> onAnimationUpdate53(valueAnimator)
            54 -> onAnimationUpdate54(valueAnimator)
            55 -> onAnimationUpdate55(valueAnimator)
            56 -> onAnimationUpdate56(valueAnimator)
            57 -> onAnimationUpdate57(valueAnimator)
            58 -> onAnimationUpdate58(valueAnimator)
            59 -> onAnimationUpdate59(valueAnimator)
            60 -> onAnimationUpdate60(valueAnimator)
            61 -> onAnimationUpdate61(valueAnimator)
            62 -> onAnimationUpdate62(valueAnimator)
            63 -> onAnimationUpdate63(valueAnimator)
            64 -> onAnimationUpdate64(valueAnimator)
            65 -> onAnimationUpdate65(valueAnimator)
            66 -> onAnimationUpdate66(valueAnimator)
            67 -> onAnimationUpdate67(valueAnimator)
            68 -> onAnimationUpdate68(valueAnimator)
            69 -> onAnimationUpdate69(valueAnimator)
            70 -> onAnimationUpdate70(valueAnimator)
            71 -> onAnimationUpdate71(valueAnimator)
            72 -> onAnimationUpdate72(valueAnimator)
            73 -> onAnimationUpdate73(valueAnimator)
            74 -> onAnimationUpdate74(valueAnimator)
            75 -> onAnimationUpdate75(valueAnimator)
            76 -> onAnimationUpdate76(valueAnimator)
        }
    }


    /**
     * Needs a float animator, because the animated value is cast to Float and an Int value would
     * throw. invalidate schedules a redraw so that the new strongAlpha shows on the next draw
     * pass.
     */
    private fun onAnimationUpdate0(valueAnimator: ValueAnimator) {
        val t: RecordRingView = `target` as RecordRingView
        t.strongAlpha = valueAnimator.animatedValue as Float
        t.invalidate()
    }

    /**
     * Writes the frame value into ringAlpha and redraws; handler 2 does the same.
     */
    private fun onAnimationUpdate1(valueAnimator: ValueAnimator) {
        val t: RecordRingView = `target` as RecordRingView
        t.ringAlpha = valueAnimator.animatedValue as Float
        t.invalidate()
    }

    /**
     * Same as handler 1: the frame value becomes ringAlpha, followed by a redraw.
     */
    private fun onAnimationUpdate2(valueAnimator: ValueAnimator) {
        val t: RecordRingView = `target` as RecordRingView
        t.ringAlpha = valueAnimator.animatedValue as Float
        t.invalidate()
    }

    /**
     * Animates previousRadius; the redraw is what makes the ring show the changed radius.
     */
    private fun onAnimationUpdate3(valueAnimator: ValueAnimator) {
        val t: RecordRingView = `target` as RecordRingView
        t.previousRadius = valueAnimator.animatedValue as Float
        t.invalidate()
    }

    /**
     * The is Float check means frames with a non-float value are skipped instead of throwing. One
     * value drives three outputs: the container's scale, the secondary view's alpha, and the image
     * alpha of the kq0 view. The kq0 view is looked up inside the track view on every frame. If
     * trackEditor, trackView or that view is missing, only the scale and the alpha are applied.
     */
    private fun onAnimationUpdate4(valueAnimator: ValueAnimator) {
        val valueAnimator1: Any? = valueAnimator.animatedValue
        if (valueAnimator1 is Float) {
            val t: EditControlsAnimator = `target` as EditControlsAnimator
            ViewHelper.setScaleValue(t.container, valueAnimator1.toFloat())
            ViewHelper.setAlpha(t.secondary, valueAnimator1.toFloat())
            val ep: TrackEditor? = t.trackEditor
            ep?.trackView?.let {
                it.findViewById<ImageView>(R.id.kq0)?.let { view1 ->
                    ViewHelper.setImageAlpha(view1, valueAnimator1.toFloat())
                }
            }
        }
    }

    /**
     * Skips non-float frames; otherwise the value is passed straight to the record button as its
     * radius.
     */
    private fun onAnimationUpdate5(valueAnimator: ValueAnimator) {
        val valueAnimator1: Any? = valueAnimator.animatedValue
        if (valueAnimator1 is Float) {
            (`target` as RecordButtonView).setRecordButtonRadius(valueAnimator1.toFloat())
        }
    }

    /**
     * Skips non-float frames; otherwise the value becomes the record button's width.
     */
    private fun onAnimationUpdate6(valueAnimator: ValueAnimator) {
        val valueAnimator1: Any? = valueAnimator.animatedValue
        if (valueAnimator1 is Float) {
            (`target` as RecordButtonView).setRecordButtonWidth(valueAnimator1.toFloat())
        }
    }

    /**
     * Fades the i5n view and two groups of control buttons with one value. PLAY_PAUSE, FULL_SCREEN
     * and KEY_FRAME receive the raw value. UNDO and REDO receive it multiplied by t.alpha, so
     * t.alpha 0.5 at value 0.8 gives them 0.4. Each stateAdapter call is skipped when the adapter
     * is null.
     */
    private fun onAnimationUpdate7(valueAnimator: ValueAnimator) {
        val valueAnimator1: Any? = valueAnimator.animatedValue
        if (valueAnimator1 is Float) {
            val t: EditControlsAnimator = `target` as EditControlsAnimator
            t.trackEditor?.trackView?.let {
                it.findViewById<View?>(R.id.i5n)?.apply {
                    // ViewTracker.track is called with the view just before its alpha is written,
                    // the same order used before every other alpha or layout write in this class.
                    ViewTracker.track(this)
                    alpha = valueAnimator1.toFloat()
                }
            }
            t.stateAdapter?.let {
                ControlButtonUpdater.updateButtons(
                    it,
                    arrayOf(
                        ControlButtonType.PLAY_PAUSE,
                        ControlButtonType.FULL_SCREEN,
                        ControlButtonType.KEY_FRAME,
                    ),
                    null,
                    null,
                    valueAnimator1,
                    null,
                    22,
                )
            }
            t.stateAdapter?.let {
                ControlButtonUpdater.updateButtons(
                    it,
                    arrayOf(
                        ControlButtonType.UNDO,
                        ControlButtonType.REDO,
                    ),
                    null,
                    null,
                    t.alpha * valueAnimator1.toFloat(),
                    null,
                    22,
                )
            }
        }
    }

    /**
     * Like handler 7, except REDO has its own update that scales the value by 0.34. At value 1.0,
     * REDO gets 0.34 while UNDO gets t.alpha.
     */
    private fun onAnimationUpdate8(valueAnimator: ValueAnimator) {
        val valueAnimator1: Any? = valueAnimator.animatedValue
        if (valueAnimator1 is Float) {
            val t: EditControlsAnimator = `target` as EditControlsAnimator
            t.trackEditor?.trackView?.let {
                it.findViewById<View?>(R.id.i5n)?.apply {
                    ViewTracker.track(this)
                    alpha = valueAnimator1.toFloat()
                }
            }
            t.stateAdapter?.let {
                ControlButtonUpdater.updateButtons(
                    it,
                    arrayOf(
                        ControlButtonType.PLAY_PAUSE,
                        ControlButtonType.FULL_SCREEN,
                        ControlButtonType.KEY_FRAME,
                    ),
                    null,
                    null,
                    valueAnimator1,
                    null,
                    22,
                )
            }
            t.stateAdapter?.let {
                ControlButtonUpdater.updateButtons(
                    it,
                    arrayOf(ControlButtonType.UNDO),
                    null,
                    null,
                    t.alpha * valueAnimator1.toFloat(),
                    null,
                    22,
                )
            }
            // Unlike UNDO, this update ignores t.alpha, so REDO's level depends only on the frame
            // value.
            t.stateAdapter?.let {
                ControlButtonUpdater.updateButtons(
                    it,
                    arrayOf(ControlButtonType.REDO),
                    null,
                    null,
                    valueAnimator1.toFloat() * 0.34f,
                    null,
                    22,
                )
            }
        }
    }

    /**
     * Same as handler 4: scale, secondary alpha and kq0 image alpha all follow one float value.
     */
    private fun onAnimationUpdate9(valueAnimator: ValueAnimator) {
        val valueAnimator1: Any? = valueAnimator.animatedValue
        if (valueAnimator1 is Float) {
            val t: EditControlsAnimator = `target` as EditControlsAnimator
            ViewHelper.setScaleValue(t.container, valueAnimator1.toFloat())
            ViewHelper.setAlpha(t.secondary, valueAnimator1.toFloat())
            val ep: TrackEditor? = t.trackEditor
            ep?.trackView?.let {
                it.findViewById<ImageView?>(R.id.kq0)?.let { view1 ->
                    ViewHelper.setImageAlpha(view1, valueAnimator1.toFloat())
                }
            }
        }
    }

    /**
     * Same as handler 5: float frames set the record button radius.
     */
    private fun onAnimationUpdate10(valueAnimator: ValueAnimator) {
        val valueAnimator1: Any? = valueAnimator.animatedValue
        if (valueAnimator1 is Float) {
            (`target` as RecordButtonView).setRecordButtonRadius(valueAnimator1.toFloat())
        }
    }

    /**
     * Same as handler 6: float frames set the record button width.
     */
    private fun onAnimationUpdate11(valueAnimator: ValueAnimator) {
        val valueAnimator1: Any? = valueAnimator.animatedValue
        if (valueAnimator1 is Float) {
            (`target` as RecordButtonView).setRecordButtonWidth(valueAnimator1.toFloat())
        }
    }

    /**
     * Ignores the animated value. The identity check on the enum works as an equality test. When
     * mode is ENABLED the drawable redraws itself. In any other mode, the source's current
     * progress goes to progressListener, and nothing happens if there is no listener.
     */
    private fun onAnimationUpdate12(valueAnimator: ValueAnimator) {
        val t: AnimatedDrawable = `target` as AnimatedDrawable
        if (t.mode === DrawableMode.ENABLED) {
            t.invalidateSelf()
        } else {
            t.progressListener?.onProgress(t.source.progress)
        }
    }

    /**
     * Needs an Int animator, because the value is cast to Int. The value becomes the horizontal
     * scroll position and the vertical position is held at 0.
     */
    private fun onAnimationUpdate13(valueAnimator: ValueAnimator) {
        (`target` as TrackScrollView).scrollTo(valueAnimator.animatedValue as Int, 0)
    }

    /**
     * Horizontal scroll driven by an Int animator, with y held at 0.
     */
    private fun onAnimationUpdate14(valueAnimator: ValueAnimator) {
        (`target` as TimelineScrollView).scrollTo(valueAnimator.animatedValue as Int, 0)
    }

    /**
     * Sets the left width first, then marks both sides for redraw. postInvalidate may be called
     * from a thread other than the UI thread.
     */
    private fun onAnimationUpdate15(valueAnimator: ValueAnimator) {
        (`target` as SplitBarView).setLeftWidth(valueAnimator.animatedValue as Float)
        (`target` as SplitBarView).run {
            leftRedraw = true
            rightRedraw = true
            postInvalidate()
        }
    }

    /**
     * Horizontal scroll driven by an Int animator, with y held at 0.
     */
    private fun onAnimationUpdate16(valueAnimator: ValueAnimator) {
        (`target` as ThumbnailScrollView).scrollTo(valueAnimator.animatedValue as Int, 0)
    }

    /**
     * Inverts the value and converts it to a 0 to 255 text alpha, truncating the result. Value 0
     * gives 255, value 0.25 gives 0.75 × 255 = 191.25, which becomes 191, and value 1 gives 0.
     */
    private fun onAnimationUpdate17(valueAnimator: ValueAnimator) {
        val alpha = ((1.0f - (valueAnimator.animatedValue as Float)) * 255.0f).toInt()
        (`target` as FadingLabelContainer).label.apply {
            setTextAlpha(alpha)
            invalidate()
        }
    }

    /**
     * Uses an Int animator as a two-state switch: only the value 1 means checked, and every other
     * value means unchecked. The redraw happens only when the state actually changes, so repeated
     * frames with the same value cost nothing.
     */
    private fun onAnimationUpdate18(valueAnimator: ValueAnimator) {
        val value: Int = valueAnimator.animatedValue as Int
        val z = value == 1
        (`target` as ToggleIconView).run {
            if (checkedState != z) {
                checkedState = z
                invalidate()
            }
        }
    }

    /**
     * Stores the frame value as the horizontal shake offset and redraws.
     */
    private fun onAnimationUpdate19(valueAnimator: ValueAnimator) {
        (`target` as ToggleIconView).apply {
            shakeOffset = valueAnimator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Moves the shimmer horizontally by storing the value in offsetX, then redraws.
     */
    private fun onAnimationUpdate20(valueAnimator: ValueAnimator) {
        (`target` as ShimmerView).apply {
            offsetX = valueAnimator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * The value is the arc's sweep angle, and the redraw shows it.
     */
    private fun onAnimationUpdate21(valueAnimator: ValueAnimator) {
        (`target` as ArcProgressView).apply {
            sweepAngle = valueAnimator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * The value is stored in strokeAlpha, followed by a redraw.
     */
    private fun onAnimationUpdate22(valueAnimator: ValueAnimator) {
        (`target` as ArcProgressView).apply {
            strokeAlpha = valueAnimator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Assigns progress only; unlike handlers 21 and 22, invalidate is not called here.
     */
    private fun onAnimationUpdate23(valueAnimator: ValueAnimator) {
        (`target` as ArcProgressView).progress = valueAnimator.animatedValue as Float
    }

    /**
     * Same as handler 23: the value is assigned to progress and nothing else is done.
     */
    private fun onAnimationUpdate24(valueAnimator: ValueAnimator) {
        (`target` as ArcProgressView).progress = valueAnimator.animatedValue as Float
    }

    /**
     * Horizontal scroll driven by an Int animator.
     */
    private fun onAnimationUpdate25(valueAnimator: ValueAnimator) {
        (`target` as MarqueeScrollView).scrollTo(valueAnimator.animatedValue as Int, 0)
    }

    /**
     * Turns one alpha value into a colour with MaskColors.alphaToColor and applies it to both the
     * crop paint and the background view, so the two stay matched. The crop view is then redrawn
     * to pick up the new paint colour.
     */
    private fun onAnimationUpdate26(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        (`target` as CropMaskPanel).apply {
            cropPainter.let {
                it.color = MaskColors.alphaToColor(floatValue)
            }
            backgroundView.setBackgroundColor(MaskColors.alphaToColor(floatValue))
            cropView.invalidate()
        }
    }

    /**
     * Scrolls to the positive Int value; handler 28 moves the opposite way.
     */
    private fun onAnimationUpdate27(valueAnimator: ValueAnimator) {
        (`target` as BounceScrollView).scrollTo(valueAnimator.animatedValue as Int, 0)
    }

    /**
     * Negates the value, so the same positive animator range scrolls left of the origin. For
     * example, value 40 becomes scrollTo(-40, 0).
     */
    private fun onAnimationUpdate28(valueAnimator: ValueAnimator) {
        (`target` as BounceScrollView).scrollTo(-(valueAnimator.animatedValue as Int), 0)
    }

    /**
     * Interpolates the vertical scroll linearly, from mIgnoreNextStop at value 0 to
     * mScrollLockedPosition at value 1. With 100 and 500, value 0.25 gives 100 + 0.25 × 400 = 200.
     * The result is truncated toward zero, and non-float frames are ignored.
     */
    private fun onAnimationUpdate29(valueAnimator: ValueAnimator) {
        val v: Any? = valueAnimator.animatedValue
        if (v is Float) {
            (`target` as SnapScrollView).let {
                it.scrollTo(
                    0,
                    (it.mIgnoreNextStop + (v.toFloat() *
                            (it.mScrollLockedPosition - it.mIgnoreNextStop)))
                        .toInt()
                )
            }
        }
    }

    /**
     * Stores fadeAlpha first, because the next block reads it back to set the view's own alpha. It
     * then marks a redraw as pending and posts an invalidate.
     */
    private fun onAnimationUpdate30(valueAnimator: ValueAnimator) {
        (`target` as FadingOverlayView).fadeAlpha = valueAnimator.animatedValue as Float
        (`target` as FadingOverlayView).apply {
            ViewTracker.track(this)
            alpha = fadeAlpha
        }
        (`target` as FadingOverlayView).run {
            redrawPending = true
            postInvalidate()
        }
    }

    /**
     * Treats the animated value as the pager's height, and uses the animator's fraction, not the
     * value, for the vertical position. Nothing is changed when viewPager is null.
     */
    private fun onAnimationUpdate31(valueAnimator: ValueAnimator) {
        val width = valueAnimator.animatedValue as Float
        (`target` as PagerPreviewView).apply {
            val progress = valueAnimator.animatedFraction
            // 9:16 width for the animated height
            val newWidth = width * 0.5625f
            // Horizontal centring: with screenWidth 1080 and height 1600, the width is 900, so
            // left = (1080 − 900) / 2 = 90.
            val targetWidth = screenWidth - newWidth
            val targetHeight = (screenHeight - ScreenInsets.INSTANCE.reservedHeight)
            val left = (targetWidth / 2)
            // Top moves from 0 to the full screen height minus the reserved inset height as the
            // fraction goes from 0 to 1.
            val top = (targetHeight * progress)
            viewPager?.run {
                val layoutParams = this.layoutParams
                layoutParams.width = newWidth.toInt()
                layoutParams.height = width.toInt()
                // Width and height are both truncated to Int before the layout params are applied.
                ViewHelper.applyLayoutParams(this, layoutParams)
                ViewTracker.track(this)
                translationX = left
                ViewTracker.track(this)
                translationY = top
            }
        }
    }

    /**
     * The value becomes the helper view's horizontal translation.
     */
    private fun onAnimationUpdate32(valueAnimator: ValueAnimator) {
        (`target` as DragOffsetHelper).apply {
            ViewHelper.setTranslationX(view, valueAnimator.animatedValue as Float)
        }
    }

    /**
     * The callback receives the base value and the raw animated value before the translation is
     * applied. The translation is the base plus the frame's offset, so base 120 with an offset of
     * 30 places the view at 150. The second read casts the value to Float and throws for other
     * value types.
     */
    private fun onAnimationUpdate33(valueAnimator: ValueAnimator) {
        (`target` as DragOffsetHelper).apply {
            callback?.invoke(value, valueAnimator.animatedValue)
            ViewHelper.setTranslationY(
                view,
                value + (valueAnimator.animatedValue as Float),
            )
        }
    }

    /**
     * Ignores the animated value and uses the video's playback position as its clock. The handler
     * returns at once when videoModel is null. Otherwise it publishes the position, advances the
     * waveform, extends or closes the current recording segment, and handles reaching maxDuration.
     * Each audioWaveView!! throws NullPointerException when the wave view is not set.
     */
    private fun onAnimationUpdate34(valueAnimator: ValueAnimator) {
        val data = `target` as AudioRecordPanel
        val videoModel = data.videoModel ?: return
        (`target` as AudioRecordPanel).run {
            // Publishes the current position, converted to Long, to durationLiveData on every
            // frame.
            durationLiveData.value = videoModel.currentPosition().toLong()
        }
        // Float division gives the playback fraction: position 4500 of duration 15000 gives 0.3. A
        // duration of 0 makes the result infinite or NaN instead of throwing.
        val progress = (videoModel.currentPosition().toFloat() / videoModel.duration)
        (`target` as AudioRecordPanel).audioWaveView!!.onProgress(progress)
        (`target` as AudioRecordPanel).run {
            // Outside recording, the open segment point is dropped so that the next recording
            // starts fresh.
            if (!isRecording) {
                recordPoint = null
            } else {
                // While recording, findIndex receives the position and the open point, and its
                // result chooses the next step. A result of −1 means the segment keeps growing;
                // any other value is treated as the position where it must end.
                val newStartMs = audioWaveView!!.findIndex(videoModel.currentPosition(), recordPoint)
                (`target` as AudioRecordPanel).audioWaveView!!.refresh()
                // No stop position was found, so the open segment's end y follows the playback
                // position and the waveform is refreshed.
                if (newStartMs == -1) {
                    recordPoint?.y = videoModel.currentPosition()
                    (`target` as AudioRecordPanel).audioWaveView!!.refresh()
                } else {
                    // The segment end is set to the returned position, the waveform is refreshed,
                    // and recording stops there. The reason is the button-animation-end event and
                    // the last argument is false.
                    recordPoint?.y = newStartMs
                    (`target` as AudioRecordPanel).audioWaveView!!.refresh()
                    stopRecording(
                        newStartMs,
                        StopRecordReason.Companion.create(
                            AudioRecordStopEvent.STOP_AUDIO_RECORD_BTN_ANIM_END,
                            OperationSource.USER_OPERATION,
                        ),
                        false,
                    )
                }
            }
        }
        // Nothing more happens until playback reaches maxDuration; every earlier frame returns
        // here.
        if (videoModel.currentPosition() < (`target` as AudioRecordPanel).maxDuration) {
            return
        }
        // At or past maxDuration, isRecording is read again because stopRecording may have run
        // earlier in this same frame. Not recording means teardown: the pulse animator is
        // cancelled, the state controller is hidden, and the waveform is reset to 0.
        if (!(`target` as AudioRecordPanel).isRecording) {
            (`target` as AudioRecordPanel).run {
                pulseAnimator.cancel()
                stateController.setAlpha(0f, true)
                audioWaveView!!.onProgress(0f)
                // Copies the waveform's stack into recorderParam, then shows recordIndicator only
                // when that stack holds at least one entry.
                recorderParam.mStack = audioWaveView!!.stack
                ViewHelper.setVisibility(
                    if (recorderParam.mStack.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    },
                    recordIndicator
                )
            }
        } else {
            (`target` as AudioRecordPanel).stopRecording(
                -1,
                StopRecordReason.Companion.create(
                    AudioRecordStopEvent.STOP_AUDIO_DURATION_END,
                    OperationSource.USER_OPERATION,
                ),
                true,
            )
        }

    }

    /**
     * Ignores the animated value and polls the editor on every frame. onStarted is invoked on each
     * frame while the editor state is STARTED, not only once.
     */
    private fun onAnimationUpdate35(valueAnimator: ValueAnimator) {
        (`target` as PlaybackRangeWatcher).let { data ->
            if (data.editor.state == VEEditor.VEState.STARTED) {
                data.onStarted.invoke()
            }
            data.range?.let {
                val endMs = it.second.toLong()
                // Near the range end: count down, then finish
                if ((endMs - data.editor.LLILLJJLI(data.editor.LJLLLLLL())) < 30L) {
                    // countdown N means onFinished fires on the (N+1)th near-end frame. With
                    // countdown 2: 2 becomes 1, 1 becomes 0, and the third frame finishes.
                    // Clearing range stops further checks, so onFinished fires once per range that
                    // is set.
                    if (data.countdown > 0) data.countdown--
                    else {
                        data.range = null
                        data.countdown = -1
                        data.onFinished.invoke()
                    }
                }
            }
        }
    }

    /**
     * Uses animatedFraction, from 0 to 1, whatever values the animator holds. The expanded flag,
     * read on each frame, chooses the direction, and the last frame flips it so that the next run
     * goes the other way.
     */
    private fun onAnimationUpdate36(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedFraction
        (`target` as ExpandableCardButton).run run2@{
            if (!expanded) {
                ViewHelper.setAlphaLevel(fadingView, 1 - alpha)
                val layoutParams = layoutParams
                // In this branch the width runs from expandedWidth to collapsedWidth as the
                // fraction grows. With collapsed 100 and expanded 300, fraction 0.25 gives 100 +
                // 200 × 0.75 = 250. Assigning layoutParams requests a new layout on every frame.
                layoutParams.width =
                    (collapsedWidth + ((expandedWidth - collapsedWidth) * (1 - alpha))).toInt()
                ViewTracker.track(this@run2)
                this@run2.layoutParams = layoutParams
                // argbEvaluator.alphaColor picks the background colour from the fraction, with
                // startColor and endColor passed in that order; the other branch passes them
                // swapped.
                setCardBackgroundColor(
                    argbEvaluator.alphaColor(
                        alpha,
                        startColor,
                        endColor
                    )
                )
                // The exact test against 1f only passes on a frame whose fraction is exactly 1. If
                // the animator is cancelled before that frame, expanded is not flipped and the
                // icon is not swapped. The TargetRunnable with 89 is posted to the view to run 50
                // ms later.
                if (alpha == 1f) {
                    expanded = true
                    iconView.setImageDrawable(expandedDrawable)
                    HandlerHook.viewPostDelay(
                        this@run2,
                        TargetRunnable(this@run2, 89),
                        50L,
                    )
                }
            } else {
                // The mirror branch: fadingView's alpha rises with the fraction, and the width
                // grows from collapsedWidth toward expandedWidth.
                ViewHelper.setAlphaLevel(fadingView, alpha)
                val layoutParams = layoutParams
                layoutParams.width =
                    (collapsedWidth + ((expandedWidth - collapsedWidth) * alpha)).toInt()
                ViewTracker.track(this@run2)
                this@run2.layoutParams = layoutParams
                setCardBackgroundColor(
                    argbEvaluator.alphaColor(
                        alpha,
                        endColor,
                        startColor,
                    )
                )
                // The last frame clears expanded, shows collapsedDrawable and posts a
                // TargetRunnable with 90 to run after 50 ms.
                if (alpha == 1f) {
                    expanded = false
                    iconView.setImageDrawable(collapsedDrawable)
                    HandlerHook.viewPostDelay(
                        this@run2,
                        TargetRunnable(this@run2, 90),
                        50L,
                    )
                }
            }
        }
    }

    /**
     * Horizontal scroll driven by an Int animator.
     */
    private fun onAnimationUpdate37(valueAnimator: ValueAnimator) {
        (`target` as TabScrollView).scrollTo(valueAnimator.animatedValue as Int, 0)
    }

    /**
     * Fades the effect view; the frame is skipped when effectView is null.
     */
    private fun onAnimationUpdate38(valueAnimator: ValueAnimator) {
        (`target` as EffectPanel).effectView?.let {
            ViewHelper.setAlpha(it, valueAnimator.animatedValue as Float)
        }
    }

    /**
     * Delegates the whole frame, animator included, to AnimatedProgressView's own handler.
     */
    private fun onAnimationUpdate39(valueAnimator: ValueAnimator) {
        AnimatedProgressView.handleAnimationUpdate(
            `target` as AnimatedProgressView,
            valueAnimator,
        )
    }

    /**
     * Same as handler 26 for the dialog: one colour is derived from the alpha and used for both
     * the crop paint and backgroundPainterView.
     */
    private fun onAnimationUpdate40(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        (`target` as CropMaskDialog).run {
            cropPainter.let {
                it.color = MaskColors.alphaToColor(floatValue)
            }
            backgroundPainterView.setBackgroundColor(MaskColors.alphaToColor(floatValue))
            cropView.invalidate()
        }
    }

    /**
     * Grows cropRectF outward from the unchanged cropRect by the fraction of each side's delta:
     * top and left move out by subtraction, bottom and right by addition. With cropRect.top 200,
     * deltaT 50 and fraction 0.5, the new top is 175. Because cropRect is never written, frames do
     * not accumulate. callback.onReady is invoked on every frame, not just the first.
     */
    private fun onAnimationUpdate41(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedFraction
        (`target` as CropAnimationView).run {
            callback?.onReady()
            val deltaLeftTopRightBottom = deltaLeftTopRightBottom
            val deltaL = deltaLeftTopRightBottom.left
            val deltaT = deltaLeftTopRightBottom.top
            val deltaR = deltaLeftTopRightBottom.right
            val deltaB = deltaLeftTopRightBottom.bottom
            cropRectF.let {
                it.top = cropRect.top - alpha * deltaT
                it.bottom = cropRect.bottom + alpha * deltaB
                it.left = cropRect.left - alpha * deltaL
                it.right = cropRect.right + alpha * deltaR
                // The first frame with a fraction of 1 or more marks the animation done and calls
                // onFinish; the invalidate that follows draws the final rectangle.
                if (alpha >= 1) {
                    animationDone = true
                    callback?.onFinish()
                }
            }
        }
        (`target` as CropAnimationView).invalidate()
    }

    /**
     * The safe cast skips frames with non-float values. Here the value is passed in the sixth
     * argument with code 14, not in the fifth argument with 22 as in handlers 7 and 8.
     */
    private fun onAnimationUpdate42(valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as? Float)?.let {
            ControlButtonUpdater.updateButtons(
                (`target` as KeyframePanel).keyframeViewModel,
                arrayOf(ControlButtonType.KEY_FRAME),
                null,
                null,
                null,
                it,
                14,
            )
        }
    }

    /**
     * Same as handler 42: float frames update the KEY_FRAME button of keyframeViewModel.
     */
    private fun onAnimationUpdate43(valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as? Float)?.let {
            ControlButtonUpdater.updateButtons(
                (`target` as KeyframePanel).keyframeViewModel,
                arrayOf(ControlButtonType.KEY_FRAME),
                null,
                null,
                null,
                it,
                14,
            )
        }
    }

    /**
     * Frames are ignored while startRadius is exactly 0; only after that does the value update
     * sweep and trigger a redraw.
     */
    private fun onAnimationUpdate44(valueAnimator: ValueAnimator) {
        if ((`target` as RingProgressView).startRadius != 0f) {
            (`target` as RingProgressView).apply {
                sweep = valueAnimator.animatedValue as Float
                invalidate()
            }
        }
    }

    /**
     * The value becomes fillAlpha and the ring is redrawn.
     */
    private fun onAnimationUpdate45(valueAnimator: ValueAnimator) {
        val v = valueAnimator.animatedValue as Float
        (`target` as RingProgressView).run {
            fillAlpha = v
            invalidate()
        }
    }

    /**
     * Assigns progress only, without an explicit redraw.
     */
    private fun onAnimationUpdate46(valueAnimator: ValueAnimator) {
        (`target` as RingProgressView).progress = valueAnimator.animatedValue as Float
    }

    /**
     * Same as handler 46: the value is assigned to progress.
     */
    private fun onAnimationUpdate47(valueAnimator: ValueAnimator) {
        (`target` as RingProgressView).progress = valueAnimator.animatedValue as Float
    }

    /**
     * Animates the stroke width and redraws so that the new width is painted.
     */
    private fun onAnimationUpdate48(valueAnimator: ValueAnimator) {
        (`target` as StrokeAnimView).run {
            strokeWidth = valueAnimator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * alphaValue is always stored, but the view's own alpha is only set when alphaEnabled is true.
     * requestLayout runs on every frame in either case.
     */
    private fun onAnimationUpdate49(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Float
        (`target` as FadeLayout).run {
            alphaValue = alpha
            if (alphaEnabled) {
                ViewTracker.track(this)
                this.alpha = alpha
            }
            requestLayout()
        }
    }

    /**
     * A missing or non-float value counts as 0, which places the label a full label height down.
     * The offset is height × (1 − value): height 40 at value 0.25 gives 30, and value 1 gives 0.
     */
    private fun onAnimationUpdate50(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as? Float ?: 0f
        (`target` as RollingLabelView).apply {
            ViewHelper.setOffsetY(label, label.height * (1 - alpha))
        }
    }

    /**
     * Slides the label up from 0 to −height while secondaryLabel rises from height to 0, with both
     * offsets computed from label.height. Height 40 at value 0.5 gives −20 and 20.
     */
    private fun onAnimationUpdate51(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as? Float ?: 0f
        (`target` as RollingLabelView).run {
            ViewHelper.setOffsetY(label, label.height * -alpha)
            ViewHelper.setOffsetY(secondaryLabel, label.height * (1 - alpha))
        }
    }

    /**
     * Same two-state rule as handler 18: only the Int value 1 means checked, and the redraw
     * happens only when the state changes.
     */
    private fun onAnimationUpdate52(valueAnimator: ValueAnimator) {
        val value: Int = valueAnimator.animatedValue as Int
        val z = value == 1
        (`target` as ToggleTextView).run {
            if (checkedState != z) {
                checkedState = z
                invalidate()
            }
        }
    }

    /**
     * Stores the shake offset for the text toggle and redraws.
     */
    private fun onAnimationUpdate53(valueAnimator: ValueAnimator) {
        (`target` as ToggleTextView).run {
            shakeOffset = valueAnimator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Ignores the animated value and checks trackX against the outer eighths of the width. With
     * width 800, trackX above 700 reports false and trackX below 100 reports true. A trackX
     * between those bounds reports nothing, and the early return keeps it to one report per frame.
     */
    private fun onAnimationUpdate54(valueAnimator: ValueAnimator) {
        (`target` as AutoScrollTrackView).run {
            if (trackX > 7.0f * width.toFloat() / 8.0f) {
                onDragStateChanged(false)
                return
            }
            if (trackX < 1.0f * width.toFloat() / 8.0f) {
                onDragStateChanged(true)
            }
        }
    }

    private fun onAnimationUpdate55(valueAnimator: ValueAnimator) {
        (`target` as MeasureLinearLayout).run {
            // no-op
        }
    }

    /**
     * Ignores the animated value; each frame only triggers a redraw of the overlay.
     */
    private fun onAnimationUpdate56(valueAnimator: ValueAnimator) {
        (`target` as AnimatedOverlayView).invalidate()
    }

    /**
     * Builds a new LinearGradient on every frame from the Int value. Both end points lie on y =
     * slope × x, so the gradient slides along that line. With v 100, slope 0.5 and offset 200, it
     * runs from (100, 50) to (300, 150). CLAMP repeats the edge colours beyond those points.
     * colors and positionArray must have the same length, or LinearGradient throws
     * IllegalArgumentException.
     */
    private fun onAnimationUpdate57(valueAnimator: ValueAnimator) {
        val v = (valueAnimator.animatedValue as Int).toFloat()
        (`target` as ShimmerGradientView).run {
            paint.shader = LinearGradient(
                v,
                slope * v,
                v + offset,
                (v + offset) * slope,
                colors,
                positionArray,
                Shader.TileMode.CLAMP,
            )
            invalidate()
        }
    }

    /**
     * Scrolls the container's view when it is present; otherwise the frame does nothing.
     */
    private fun onAnimationUpdate58(valueAnimator: ValueAnimator) {
        (`target` as ScrollContainer).view?.scrollTo(valueAnimator.animatedValue as Int, 0)
    }

    /**
     * iconA's scale follows the value and iconB's uses 1.72 minus the value, so the two scales
     * always add up to 1.72. Value 0.72 gives iconB 1.0, and value 1 gives it 0.72.
     */
    private fun onAnimationUpdate59(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        (`target` as SwitchIconView).run {
            ViewHelper.setScaleXValue(iconA, floatValue)
            ViewHelper.setScaleYValue(iconA, floatValue)
            ViewHelper.setScaleXValue(iconB, 1.72f - floatValue)
            ViewHelper.setScaleYValue(iconB, 1.72f - floatValue)
        }
    }

    /**
     * Cross-fades the two icons so that their alphas add up to 1: value 0.3 gives iconA 0.3 and
     * iconB 0.7.
     */
    private fun onAnimationUpdate60(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        (`target` as SwitchIconView).run {
            ViewHelper.setAlphaValue(iconA, floatValue)
            ViewHelper.setAlphaValue(iconB, 1 - floatValue)
        }
    }

    /**
     * Same as handler 59: iconA scales with the value and iconB with 1.72 minus it.
     */
    private fun onAnimationUpdate61(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        (`target` as SwitchIconView).run {
            ViewHelper.setScaleXValue(iconA, floatValue)
            ViewHelper.setScaleYValue(iconA, floatValue)
            ViewHelper.setScaleXValue(iconB, 1.72f - floatValue)
            ViewHelper.setScaleYValue(iconB, 1.72f - floatValue)
        }
    }

    /**
     * Same cross-fade as handler 60: iconB's alpha is 1 minus iconA's.
     */
    private fun onAnimationUpdate62(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        (`target` as SwitchIconView).run {
            ViewHelper.setAlphaValue(iconA, floatValue)
            ViewHelper.setAlphaValue(iconB, 1 - floatValue)
        }
    }

    /**
     * Each frame passes currentPosition to dotIndicator; the !! throws NullPointerException when
     * dotIndicator is not set.
     */
    private fun onAnimationUpdate63(valueAnimator: ValueAnimator) {
        valueAnimator.animatedValue as Float
        (`target` as DotIndicatorPager).run {
            dotIndicator!!.invoke(currentPosition)
        }
    }

    private fun onAnimationUpdate64(valueAnimator: ValueAnimator) {
        // The lock is this listener instance, not the view, so it only excludes other threads
        // calling this same listener.
        synchronized(this) {
            (`target` as ZoomTransitionView).run {
                // Reports the fraction and transitionType before the geometry changes. The cast
                // throws when callbackHolder holds another listener type.
                callbackHolder?.let {
                    (it as DefaultTransitionListener).onTransitionProgress(
                        valueAnimator.animatedFraction,
                        transitionType,
                    )
                }
                sourceHolder?.sourceValues?.let { values ->
                    values.left = valueAnimator.getAnimatedValue("left") as Float
                    values.top = valueAnimator.getAnimatedValue("top") as Float
                    values.width = valueAnimator.getAnimatedValue("width") as Float
                    values.height = valueAnimator.getAnimatedValue("height") as Float
                    invalidate()
                }
            }
        }
    }

    /**
     * Like handler 64 but with no progress callback. It also copies the animator's scale property
     * into the holder, which requires a scale holder on the animator.
     */
    private fun onAnimationUpdate65(valueAnimator: ValueAnimator) {
        synchronized(this) {
            (`target` as ZoomTransitionView).run {
                sourceHolder?.let { holder ->
                    holder.sourceValues?.let { values ->
                        values.left = valueAnimator.getAnimatedValue("left") as Float
                        values.top = valueAnimator.getAnimatedValue("top") as Float
                        values.width = valueAnimator.getAnimatedValue("width") as Float
                        values.height = valueAnimator.getAnimatedValue("height") as Float
                        holder.scale = valueAnimator.getAnimatedValue("scale") as Float
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * Combines handlers 64 and 65: the progress callback runs first, then scale is set before the
     * four geometry values, and a single invalidate follows.
     */
    private fun onAnimationUpdate66(valueAnimator: ValueAnimator) {
        synchronized(this) {
            (`target` as ZoomTransitionView).run {
                callbackHolder?.let {
                    (it as DefaultTransitionListener).onTransitionProgress(
                        valueAnimator.animatedFraction,
                        transitionType,
                    )
                }
                sourceHolder?.let { holder ->
                    holder.sourceValues?.let { values ->
                        holder.scale = valueAnimator.getAnimatedValue("scale") as Float
                        values.left = valueAnimator.getAnimatedValue("left") as Float
                        values.top = valueAnimator.getAnimatedValue("top") as Float
                        values.width = valueAnimator.getAnimatedValue("width") as Float
                        values.height = valueAnimator.getAnimatedValue("height") as Float
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * Stores shimmerOffset and redraws straight away.
     */
    private fun onAnimationUpdate67(valueAnimator: ValueAnimator) {
        (`target` as ShimmerView).run {
            shimmerOffset = valueAnimator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Only assigns targetOffset; no redraw is requested here.
     */
    private fun onAnimationUpdate68(valueAnimator: ValueAnimator) {
        (`target` as ShimmerView).run {
            targetOffset = valueAnimator.animatedValue as Float
        }
    }

    /**
     * Same as handler 68: the value becomes targetOffset.
     */
    private fun onAnimationUpdate69(valueAnimator: ValueAnimator) {
        (`target` as ShimmerView).run { targetOffset = valueAnimator.animatedValue as Float }
    }

    /**
     * Moves itemView linearly from itemStartX to itemEndX: 0 to 200 at value 0.4 gives 80. Only a
     * frame with a value of exactly 1.0 applies the selected colour to the child at selectedIndex.
     * getChildAt returns null for an index out of range.
     */
    private fun onAnimationUpdate70(valueAnimator: ValueAnimator) {
        val value: Float = valueAnimator.animatedValue as Float
        (`target` as SlidingTabLayout).apply {
            ViewHelper.setOffsetX(itemView, itemStartX + value * (itemEndX - itemStartX))
            if (value == 1.0f) {
                val view = container.getChildAt(selectedIndex)
                addItemSelected(itemTextSelectColor, view)
            }
        }
    }

    /**
     * Stores the sweep position in lightOffset and redraws.
     */
    private fun onAnimationUpdate71(valueAnimator: ValueAnimator) {
        val o = valueAnimator.animatedValue as Float
        (`target` as LightSweepView).run {
            lightOffset = o
            invalidate()
        }
    }

    /**
     * Same as handler 27: scrolls to the positive Int value.
     */
    private fun onAnimationUpdate72(valueAnimator: ValueAnimator) {
        (`target` as BounceScrollView).scrollTo(valueAnimator.animatedValue as Int, 0)
    }

    /**
     * Same as handler 28: the negated value scrolls the opposite way.
     */
    private fun onAnimationUpdate73(valueAnimator: ValueAnimator) {
        (`target` as BounceScrollView).scrollTo(-(valueAnimator.animatedValue as Int), 0)
    }

    /**
     * Passes the float value to the holder's state as its progress.
     */
    private fun onAnimationUpdate74(valueAnimator: ValueAnimator) {
        val v = valueAnimator.animatedValue as Float
        (`target` as ProgressAnimHolder).state.onProgress(v)
    }

    /**
     * The variant of handler 34 for the other record panel. It uses videoData's playback position
     * as its clock and does nothing when videoData is null.
     */
    private fun onAnimationUpdate75(valueAnimator: ValueAnimator) {
        (`target` as FtcAudioRecordPanel).videoData?.let { data ->
            (`target` as FtcAudioRecordPanel).durationLiveData.value = data.currentPosition().toLong()
            // The playback fraction, for example 4500 / 15000 = 0.3, is not applied directly. It
            // is posted to the slider inside a TargetFloatRunnable, so the slider takes it on a
            // later turn of its message queue.
            val progress = (data.currentPosition().toFloat() / data.duration)
            (`target` as FtcAudioRecordPanel).sliderLayout!!.let {
                HandlerHook.viewPost(it, TargetFloatRunnable(it, progress, 2))
            }
            (`target` as FtcAudioRecordPanel).run {
                if (!isRecording) {
                    currentPoint = null
                } else {
                    val slider = sliderLayout!!
                    val currPos = data.currentPosition()
                    val point = currentPoint
                    // Without an open point, the search window starts at the current position, so
                    // only a segment starting exactly there can match.
                    val start = point?.x ?: currPos
                    // First recorded segment that starts after the current point and covers the position
                    var newStartTime = -1
                    // Trace: start 1000, position 3000, stack [(500, 2000), (2500, 4000)]. The
                    // first entry is rejected because 500 < 1000. The second passes because 2500
                    // lies within 1000 to 3000 and 3000 ≤ 4000, so the new start time is 2500. The
                    // != test compares with equals.
                    for (stackPoint in slider.recorderParam.mStack) {
                        if (start <= stackPoint.x && stackPoint.x <= currPos && currPos <= stackPoint.y && stackPoint != point) {
                            newStartTime = stackPoint.x
                            break
                        }
                    }
                    (`target` as FtcAudioRecordPanel).sliderLayout!!.refreshSlider()
                    // No covering segment was found, so the open point's end follows the playback
                    // position and the slider is refreshed.
                    if (newStartTime == -1) {
                        currentPoint?.y = data.currentPosition()
                        sliderLayout!!.refreshSlider()
                    } else {
                        // The open point ends at the found segment's start, and recording stops
                        // there with the button-animation-end reason and false.
                        currentPoint?.y = newStartTime
                        sliderLayout!!.refreshSlider()
                        (`target` as FtcAudioRecordPanel).stopRecording(
                            newStartTime,
                            StopRecordReason.Companion.create(
                                AudioRecordStopEvent.STOP_AUDIO_FTC_RECORD_BTN_ANIM_END,
                                OperationSource.USER_OPERATION,
                            ),
                            false,
                        )
                    }
                }
            }
            // Teardown and the forced stop only begin once playback reaches durationLimit.
            if (data.currentPosition() < (`target` as FtcAudioRecordPanel).durationLimit) {
                return
            }
            if (!(`target` as FtcAudioRecordPanel).isRecording) {
                (`target` as FtcAudioRecordPanel).run {
                    // When not recording at the limit: the progress animator is cancelled, the
                    // controller is hidden, and a zero progress is posted to the slider. The
                    // slider's stack is then copied, and durationView is shown only when that
                    // stack is not empty.
                    progressAnimator.cancel()
                    progressController.setAlpha(0F, true)
                    sliderLayout!!.let {
                        HandlerHook.viewPost(it, TargetFloatRunnable(it, 0.0f, 2))
                    }
                    recorderParamFtc.mStack = sliderLayout!!.stack
                    ViewHelper.setVisibility(
                        if (recorderParamFtc.mStack.isEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        },
                        durationView
                    )
                }
            } else {
                (`target` as FtcAudioRecordPanel).stopRecording(
                    -1,
                    StopRecordReason.Companion.create(
                        AudioRecordStopEvent.STOP_AUDIO_FTC_DURATION_END,
                        OperationSource.USER_OPERATION,
                    ),
                    true,
                )
            }
        }
    }

    /**
     * Passes the float value to onSlide on LJIIIIZZ; the frame is skipped when LJIIIIZZ is null.
     */
    private fun onAnimationUpdate76(valueAnimator: ValueAnimator) {
        val v = valueAnimator.animatedValue as Float
        (`target` as CreativeBottomSheetBehavior).run {
            LJIIIIZZ?.onSlide(v)
        }
    }
}
