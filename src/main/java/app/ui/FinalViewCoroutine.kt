/*
 * Switches the combo progress view to its finished state, plays a congrats animation carrying the
 * gift image, waits three seconds, then notifies the caller and shrinks the gift mask away. As a
 * suspend function it must run in a coroutine, and if that coroutine is cancelled during the wait,
 * the hide callback and mask animation never run.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import androidx.core.animation.addListener
import androidx.core.view.updateLayoutParams
import kotlinx.coroutines.delay

suspend fun SponsoredComboProgressView.showFinalView(
    newComboText: String,
    giftImage: Bitmap?,
    onCongratsAnimationHide: () -> Unit
) {
    MethodTracer.enter("SponsoredComboProgressView@ce53.showFinalView\$1")
    // Stops any running progress animation so it cannot keep changing the view after the final
    // text is set.
    progressAnimator?.cancel()
    PROGRESS_WIDTH.text = newComboText

    progressBarView.visible()
    val offsetX = SponsoredComboProgressView.MASK_PADDING.toFloat() * directionSign()
    ViewChecker.check(progressBarView)
    progressBarView.x = offsetX

    congratsAnimation.visible()
    setMarginBottom(dpToPx(7.0f).toInt(), congratsAnimation)
    loadAnimationWithImages(
        congratsAnimation,
        if (isRtl()) "ttlive_sponsor_combo_congrats_rtl.zip" else "ttlive_sponsor_combo_congrats.zip",
        listOf("image_0"),
        listOf(giftImage),
        toPixelSize(SponsoredComboProgressView.PROGRESS_HEIGHT),
        toPixelSize(SponsoredComboProgressView.BITMAP_HEIGHT),
        false,
        true,
        "tiktok_live_revenue_normal_1"
    )
    ICON_SIZE.gone()
    congratsAnimation.playAnimation()
    // Tracing closes before the suspension and reopens after it, so each traced span covers one
    // synchronous stretch.
    MethodTracer.exit("SponsoredComboProgressView@ce53.showFinalView\$1")
    delay(3000L)
    MethodTracer.enter("SponsoredComboProgressView@ce53.showFinalView\$1")
    onCongratsAnimationHide()
    // Animates the mask width from FULL_MASK_WIDTH down to 1 over 300 ms, and the end listener
    // pins it at exactly 1.
    ValueAnimator.ofInt(
        SponsoredComboProgressView.FULL_MASK_WIDTH,
        1
    ).apply {
        addUpdateListener { animator ->
            (animator.animatedValue as Int).let { newMaskWidth ->
                giftMaskView.updateLayoutParams {
                    width = newMaskWidth
                }
            }
        }
        addListener(
            onEnd = {
                giftMaskView.updateLayoutParams {
                    width = 1
                }
            }
        )
        duration = 300
        start()
    }
    MethodTracer.exit("SponsoredComboProgressView@ce53.showFinalView\$1")
}
