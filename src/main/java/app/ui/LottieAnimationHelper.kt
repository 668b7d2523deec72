/*
 * Drives a LottieAnimationView from a CommonLottieInfo. loadLottie either shows a static
 * screenshot image or loads the composition asynchronously and hands it to bindLottie. bindLottie
 * sets up the image and text delegates, the repeat behaviour and an animator listener, then plays
 * at once or after a delay. The result callback is stored in the handler's actionSuccess so that
 * listeners and finishAnimation can report completion later. Early exits invoke that callback
 * themselves and then clear it.
 */
package app.ui

import callbacks.DelayedPlayRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook

object LottieAnimationHelper {
    @JvmStatic
    fun loadLottie(handler: AnimationHandler3, view: LottieAnimationView, info: CommonLottieInfo, forceUseLottie: Boolean, onResult: (success: Boolean, reason: String?) -> Unit) {
        handler.actionSuccess = onResult
        // The static image path is taken only when neither the info nor the caller forces Lottie,
        // and it reports success immediately.
        if (!info.forceUseLottie && !forceUseLottie) {
            GeniusDefaults.log("not show show image")
            ScreenShotLottieUpdater.updateImage(view, info.screenShotLottieInfo)
            handler.actionSuccess?.invoke(true, null)
            handler.actionSuccess = null
            return
        }

        GeniusDefaults.log("loadRes")
        // A view without a parent fails with a reason instead of starting a load.
        if (view.parent == null) {
            handler.actionSuccess?.invoke(false, "parent is null")
            handler.actionSuccess = null
            return
        }
        val onCompositionLoaded = { composition: LottieComposition2 ->
            bindLottie(handler, onResult, view, info, composition)
        }
        // Both callbacks pass the loaded composition on to bindLottie in the same way.
        ImageLoader9.loadAnimation(view, info.channelName, info.resourceName, "images", false, { composition: LottieComposition2 ->
            onCompositionLoaded(composition)
        }, { composition: LottieComposition2 ->
            onCompositionLoaded(composition)
        }, 64)
    }

    @JvmStatic
    fun bindLottie(handler: AnimationHandler3, onResult: (success: Boolean, reason: String?) -> Unit, view: LottieAnimationView, info: CommonLottieInfo, composition: LottieComposition2) {
        // The callback is stored again because bindLottie can also be reached straight from the
        // load callback.
        handler.actionSuccess = onResult
        val bitmapFunction = info.bitmapProvider
        val textMap = info.textReplacements
        if (bitmapFunction != null) {
            view.setImageAssetDelegate(BitmapImageAssetDelegate(bitmapFunction))
        } else {
            view.setImageAssetDelegate(null)
        }
        if (textMap != null && textMap.isNotEmpty()) {
            GeniusDefaults.log("setTextDelegate ")
            view.textDelegate = (ReplacementTextDelegate(view, textMap))
            view.fontAssetDelegate = GeniusDefaults.defaultFontDelegate.value
        } else {
            view.textDelegate = null
            view.fontAssetDelegate = null
        }
        // Listeners from an earlier binding are removed so that only the one chosen below reacts
        // to this playback.
        view.removeAllAnimatorListeners()
        val repeatInfo = info.repeatInfo
        // A repeatCount of -1 means an endless loop. If the loop already starts at startProgress,
        // the loop range is played endlessly under ChainAnimationListener. Otherwise one pass runs
        // from startProgress up to the loop start and RepeatAnimationListener2 is attached. For
        // example, with range (0.3, 0.8) and startProgress 0, the single pass covers 0 to 0.3.
        if (repeatInfo.repeatCount == -1) {
            // endless loop
            if (repeatInfo.progressRange.first.toFloat() == info.startProgress) {
                view.setMinAndMaxProgress(repeatInfo.progressRange.first.toFloat(), repeatInfo.progressRange.second.toFloat())
                view.setRepeatCount(-1)
                view.addAnimatorListener(ChainAnimationListener(handler, view))
            } else {
                view.setRepeatCount(0)
                view.setMinAndMaxProgress(info.startProgress, repeatInfo.progressRange.first.toFloat())
                view.addAnimatorListener(RepeatAnimationListener2(info, view, handler))
            }
        } else {
            view.setRepeatCount(repeatInfo.repeatCount)
            view.addAnimatorListener(LottieSyncListener(handler, view))
        }
        // When the delay is zero or negative, playback starts now. Otherwise a DelayedPlayRunnable
        // is posted on the view for info.delay.
        if (info.delay <= 0) {
            GeniusDefaults.log("update playAnimation right now")
            setCompositionAndClearBitmaps(view, composition, info)
            view.drawable.setVisible(true, false)
            view.playAnimation()
        } else {
            HandlerHook.viewPostDelay(view, DelayedPlayRunnable(composition, view, info, 14), info.delay)
        }
    }

    @JvmStatic
    fun finishAnimation(handler: AnimationHandler3, view: LottieAnimationView) {
        // Reports success and detaches the view's listeners; actionSuccess is not cleared here.
        handler.actionSuccess?.invoke(true, null)
        view.removeAllAnimatorListeners()
    }

    @JvmStatic
    fun setCompositionAndClearBitmaps(view: LottieAnimationView, composition: LottieComposition2, commonLottieInfo: CommonLottieInfo) {
        view.setComposition(composition)
        // After the composition is set, the bitmap of every image whose file name appears in
        // fileNameList is set to null.
        composition.images?.values?.forEach { image ->
            if (commonLottieInfo.fileNameList.contains(image.fileName)) {
                image.bitmap = null
            }
        }
    }

}
