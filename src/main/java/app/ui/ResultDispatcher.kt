/*
 * Receives an animation-load result and applies it to the screen in target, with kind choosing
 * among a video intro, text-to-image, two celebration preview flows and a failure path. Kinds 0 to
 * 3 treat the result as a LottieComposition; kind 4 treats it as a failure value. Where the
 * preview's Lottie view may not exist yet, in kinds 3 and 4, the work is stored in pendingAction
 * instead of being dropped.
 */
package app.ui

import com.ss.android.ugc.aweme.texttoimage.TextToImageEditScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS534S0100000_7

/**
 * Handles animation load results for the screen held in [target]; [kind] selects the screen type.
 */
class ResultDispatcher(var target: Any, val kind: Int) : ResultCallback61 {

    override fun onResult(e: Any?) {
        when (kind) {
            0 -> {
                val composition = e as LottieComposition?
                val videoIntro = target as VideoIntroFragment
                // Skips everything when the fragment has no view. Otherwise it plays the
                // composition, schedules a callback after 350, switches to layer type 2 (hardware
                // in Android's View constants) and attaches the fragment's failure listener.
                if (videoIntro.mView != null) {
                    videoIntro.lottieView?.setComposition(composition)
                    videoIntro.lottieView?.playAnimation()
                    videoIntro.runDelayed(350L, AwS534S0100000_7(videoIntro, 275))
                    videoIntro.lottieView?.setLayerType(2, null)
                    videoIntro.lottieView?.setFailureListener(videoIntro.failureListener)
                }
            }
            1 -> {
                val composition = e as LottieComposition?
                val textToImage = target as TextToImageEditScene
                textToImage.mView?.findViewById<LottieAnimationView>(R.id.hrq)?.let {
                    it.setComposition(composition)
                    // Progress 1.0 shows the animation's last frame without playing it.
                    it.setProgress(1.0f)
                }
            }
            2 -> {
                val pendingPublishComposition = e as LottieComposition?
                if (pendingPublishComposition == null) {
                    Logger6.debug(CeleTemplateTag.DEFAULT, "OnThisDayVideoPreviewScene", "play loading lottie, composition is null")
                } else {
                    Logger6.debug(CeleTemplateTag.DEFAULT, "OnThisDayVideoPreviewScene", "play loading lottie, start")
                    (target as CelebrationVideoTemplatePreviewScene).publishLottieView?.let {
                        ViewUtils2.setVisibility(0, it)
                        it.setComposition(pendingPublishComposition)
                        it.playAnimation()
                    }
                }
            }
            3 -> {
                val composition = e as LottieComposition?
                if (composition == null) {
                    Logger6.debug(CeleTemplateTag.DEFAULT, "CeleTempPreview", "play lottie, composition is null")
                    (target as CelebrationTemplatePreview).lottieView?.let { ViewVisibility.hide(it) }
                } else {
                    val preview = target as CelebrationTemplatePreview
                    // With no view yet, playback is deferred by storing an action that holds the
                    // composition.
                    if (preview.lottieView == null) {
                        preview.pendingAction = AwS401S0200000_7(preview, composition, 108)
                    } else {
                        preview.playComposition(composition)
                    }
                }
            }
            4 -> {
                // Kind 4 logs the failure, then hides the placeholder if the view exists, or
                // otherwise stores a deferred action.
                val error = e
                ErrorLogger.error(
                    CeleTemplateTag.DEFAULT,
                    "CeleTempPreview",
                    "play loading lottie, addFailureListener, e = $error",
                    null
                )
                val preview = target as CelebrationTemplatePreview
                if (preview.lottieView == null) {
                    preview.pendingAction = AwS534S0100000_7(preview, 654)
                } else {
                    preview.placeholderView?.let { ViewVisibility.hide(it) }
                }
            }
        }
    }
}
