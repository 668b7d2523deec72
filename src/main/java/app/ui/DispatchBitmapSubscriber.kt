/*
 * Receives bitmap load results and failures and passes each to one of four handlers chosen by
 * kind, each casting target to the type it expects, so kind and target must be paired or the cast
 * throws. Kind 0 turns each bitmap into animation frames on a frame state, kinds 1 and 2 set the
 * bitmap as an icon background and size the icon from IconConfig strings, and kind 3 uses it as a
 * slider thumb. On failure kind 0 logs, kind 2 shows a bundled 20 dp icon, and kinds 1 and 3 do
 * nothing. Any other kind goes to the base callback.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

// Bitmap load callback shared by several callers; [kind] selects the behaviour.
class DispatchBitmapSubscriber(var target: Any, val kind: Int)
    : BitmapLoadCallback() {

    companion object {
        /**
         * A null bitmap is ignored, as is a frame state with no value; otherwise the state's start
         * and end times decide between starting over and appending frames.
         */
        fun onNewResult0(`this`: DispatchBitmapSubscriber, bitmap: Bitmap?) {
            if (bitmap == null) return
            val stickerViewModel = `this`.target as SocialAvatarStickerClickListener
            val animationFrameState =
                stickerViewModel.frameState.value as AnimationFrameState? ?: return

            // For example, start time 0, or start 7 with end 5, takes the reset path below; start
            // 3 with end 5 appends.
            val currentFrameIndex = animationFrameState.endTime
            val imageScale = animationFrameState.startTime

            // Start over when the start time lies outside [1, end time].
            if (1L > imageScale || imageScale > currentFrameIndex) {
                // Reset path: remember this bitmap, restart the repeat count at 1, zero the end
                // time, and submit frames built from time 0 with a cap of 16 and the flag true,
                // rather than adding them to the pending list.
                animationFrameState.lastBitmap = bitmap
                animationFrameState.repeatCount = 1
                animationFrameState.endTime = 0L
                val frame = animationFrameState.buildFrames(0, bitmap, 16, true)
                animationFrameState.submitFrames(frame)
                return
            }

            // The cap shrinks when the same bitmap arrives again: the repeat count goes up and the
            // cap is 3 for counts 2 to 5 and 5 from 6 on; a different bitmap becomes the new last
            // bitmap, resets the count to 1 and keeps 16.
            var maxTimesPerFrame = 16
            if (animationFrameState.lastBitmap == bitmap) {
                animationFrameState.repeatCount = animationFrameState.repeatCount + 1
                maxTimesPerFrame = if (animationFrameState.repeatCount > 5) 5 else 3
            } else {
                animationFrameState.lastBitmap = bitmap
                animationFrameState.repeatCount = 1
            }
            // Frames start at the current start time and are added under the pending list's own
            // lock, so code that locks the same list sees either all of the new frames or none.
            val newFrames = animationFrameState.buildFrames(animationFrameState.startTime, bitmap, maxTimesPerFrame, false)
            synchronized(animationFrameState.pendingFrames()) {
                animationFrameState.pendingFrames().addAll(newFrames)
            }
        }
        /**
         * The bitmap replaces the background first; resizing happens only when both the large-icon
         * height and width strings are non-empty, and those dp values are converted to pixels and
         * rounded.
         */
        fun onNewResult1(`this`: DispatchBitmapSubscriber, bitmap: Bitmap?) {
            val bitmapDrawable = BitmapDrawable(bitmap)
            val largeIcon = `this`.target as TuxIconView
            largeIcon.setBackground(null)
            largeIcon.setBackgroundDrawable(bitmapDrawable)
            if (IconConfig.getInstance().largeIconHeight.length == 0 || IconConfig.getInstance().largeIconWidth.length == 0) return
            val height = CastIntegerProtector.valueOf(IconConfig.getInstance().largeIconHeight)
            val width = CastIntegerProtector.valueOf(IconConfig.getInstance().largeIconWidth)
            val heightPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(height))
            val widthPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(width))
            // The icon is centred in a LinearLayout; a non-empty spacing string becomes the right
            // margin and is used as given, with no dp conversion.
            val layoutParams = LinearLayout.LayoutParams(widthPx, heightPx)
            layoutParams.gravity = Gravity.CENTER
            if (IconConfig.getInstance().spaceBetweenTextIcon.length != 0) {
                val space = CastIntegerProtector.valueOf(IconConfig.getInstance().spaceBetweenTextIcon)
                layoutParams.setMargins(0, 0, space, 0)
            }
            ViewUtils5.setLayoutParams(largeIcon, layoutParams)
        }
        /**
         * Same steps as kind 1, but with the middle-icon sizes, RelativeLayout params and a fixed
         * 20 dp start margin in place of the spacing value.
         */
        fun onNewResult2(`this`: DispatchBitmapSubscriber, bitmap: Bitmap?) {
            val bitmapDrawable = BitmapDrawable(bitmap)
            val middleIcon = `this`.target as TuxIconView
            middleIcon.setBackground(null)
            middleIcon.setBackgroundDrawable(bitmapDrawable)
            if (IconConfig.getInstance().middleIconHeight.length == 0 || IconConfig.getInstance().middleIconWidth.length == 0) return
            val height = CastIntegerProtector.valueOf(IconConfig.getInstance().middleIconHeight)
            val width = CastIntegerProtector.valueOf(IconConfig.getInstance().middleIconWidth)
            val heightPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(height))
            val widthPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(width))
            val layoutParams = RelativeLayout.LayoutParams(widthPx, heightPx)
            layoutParams.setMarginStart(DimensionUtils2.roundToInt(DpConverter2.dpToPx(20)))
            ViewUtils5.setLayoutParams(middleIcon, layoutParams)
        }
        /**
         * Needs a non-null bitmap and seek bar; the !! on the slider state throws if it holds no
         * value, before the thumb is replaced.
         */
        fun onNewResult3(`this`: DispatchBitmapSubscriber, bitmap: Bitmap?) {
            if (bitmap == null) return
            val holder = `this`.target as EmojiSliderOwnerB
            val seekBar = holder.seekBar
            if (seekBar != null) {
                val stateHolder = holder.sliderState.value
                stateHolder!!.javaClass
                seekBar.setThumb(BitmapConverter.toDrawable(bitmap))
            }
        }
        /**
         * Only writes a log entry; the throwable is neither logged nor passed on.
         */
        fun onFailed0(`this`: DispatchBitmapSubscriber, e: Throwable) {
            val vm = `this`.target as SocialAvatarStickerClickListener
            val logger = vm.logger.value as ImLogger
            logger.log("SocialAvatarStickerClickListener", "Animation bitmap load fail")
        }
        fun onFailed1(`this`: DispatchBitmapSubscriber, e: Throwable) {
        }
        /**
         * Falls back to a bundled 20 by 20 dp icon tinted from a theme attribute.
         */
        fun onFailed2(`this`: DispatchBitmapSubscriber, e: Throwable) {
            val tuxIconView = `this`.target as TuxIconView
            val builder = IconDrawableBuilder().apply {
                height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
                width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
                iconRes = R.raw.icon_effect_house
                tintColorAttr = R.attr.e5
            }
            tuxIconView.setTuxIcon(builder)
        }
        fun onFailed3(`this`: DispatchBitmapSubscriber, e: Throwable) {
        }
    }

    /**
     * Kinds outside 0 to 3 use the base callback.
     */
    override fun onNewResult(bitmap: Bitmap?) {
        when (kind) {
            0 -> onNewResult0(this, bitmap)
            1 -> onNewResult1(this, bitmap)
            2 -> onNewResult2(this, bitmap)
            3 -> onNewResult3(this, bitmap)
            else -> super.onNewResult(bitmap)
        }
    }

    override fun onFailed(t: Throwable) {
        when (kind) {
            0 -> onFailed0(this, t)
            1 -> onFailed1(this, t)
            2 -> onFailed2(this, t)
            3 -> onFailed3(this, t)
            else -> super.onFailed(t)
        }
    }
}
