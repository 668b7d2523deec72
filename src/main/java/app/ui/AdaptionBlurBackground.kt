package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.ViewGroup

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.resultoperator.MultiContainerThresholdResultOperator

import X._0NVF
import kotlin.jvm.internal.AFwS214S0000000_33

class AdaptionBlurBackground constructor(val context: Context?) {

    companion object {
        val topBlurCache = LazyFactory.createLazy<_0NVF<String, Bitmap>>(AFwS214S0000000_33.`get$arr$`(348))
        val bottomBlurCache = LazyFactory.createLazy<_0NVF<String, Bitmap>>(AFwS214S0000000_33.`get$arr$`(347))
    }

    val blurWidth = PixelRounding.round(DisplayUnits.dpToPx(BlurSizeConfig.blurSizeDp.value.toInt()))
    val blurHeight = PixelRounding.round(DisplayUnits.dpToPx(BlurSizeConfig.blurSizeDp.value.toInt()))
    val handler = LazyFactory.createLazy<Handler>(AFwS214S0000000_33.`get$arr$`(349))

    fun applyAdaptedLayout(
        uniqueCode: String,
        bitmap: Bitmap,
        blurView: ViewGroup?,
        getDefaultVerticalTranslate: () -> AdaptionPaddingValues?,
        getAdaptionResult: () -> VideoAdaptionResult?,
        isTopBlur: Boolean
    ) {
        blurView ?: return
        context ?: return
        val adaptionResult = getAdaptionResult()
        if ((adaptionResult?.resultOperator as? MultiContainerThresholdResultOperator)?.alignType == AlignType.MATCH_PARENT) {
            val finalAdaptionResult: VideoAdaptionResult = adaptionResult
            val params =
                (adaptionResult.resultOperator as MultiContainerThresholdResultOperator).videoAdaptionParams
            val translateY =
                if (params.ocrCheckEnable && params.ocrCheckInfo != null) {
                    (params.paramsOperator as? FeedParamsOperator)?.feedScreenContext?.let {
                        AdaptionUtils.calcOcrOffset(
                            params.ocrCheckInfo,
                            adaptionResult.height,
                            (finalAdaptionResult.width * params.videoRatio).toInt(),
                            it.statusBarHeight
                        )
                    } ?: 0f
                } else {
                    0f
                }
            // 占整行，高度按比例适配
            val adjustResult = VideoAdaptionResult(
                adaptionResult.width,
                (finalAdaptionResult.width * params.videoRatio).toInt(),
                0f,
                translateY,
                null
            )
            val blurTranslateY = ((adaptionResult.height -
                    (finalAdaptionResult.width * params.videoRatio)) / 2f).let {
                if (isTopBlur) {
                    it + translateY
                } else {
                    it - translateY
                }
            }.toInt()
            applyBlur(
                uniqueCode,
                bitmap,
                blurView,
                blurTranslateY,
                blurTranslateY + if (isTopBlur) blurWidth else blurHeight,
                isTopBlur,
                adjustResult
            )
        } else {
            val defaultPaddings = getDefaultVerticalTranslate()
            val defaultTranslateY = if (isTopBlur) defaultPaddings?.top ?: 0 else defaultPaddings?.bottom ?: 0
            applyBlur(
                uniqueCode,
                bitmap,
                blurView,
                defaultTranslateY,
                defaultTranslateY + if (isTopBlur) blurWidth else blurHeight,
                isTopBlur,
                adaptionResult
            )
        }
    }

    fun applyBlur(
        uniqueCode: String,
        bitmap: Bitmap,
        blurView: ViewGroup,
        translationY: Int,
        height: Int,
        isTopBlur: Boolean,
        adaptionResult: VideoAdaptionResult?
    ) {
        try {
            if (adaptionResult == null) {
                return
            }
            val blurViewHeight = adaptionResult.height
            if (blurViewHeight == 0) {
                return
            }
            val blurBackground = if (isTopBlur) topBlurCache.value.LIZJ(uniqueCode) else bottomBlurCache.value.LIZJ(uniqueCode)
            if (blurBackground != null) {
                MainThreadUtils.runOnMainThread(BlurViewUpdateRunnable(isTopBlur, this, height, blurBackground, blurView))
            } else {
                postToHandler(handler.value,
                    BlurApplyRunnable(height, blurViewHeight, bitmap, translationY,
                        isTopBlur, this, uniqueCode, blurView)
                    )
            }
        } catch (e: Exception) {
        }
    }
}
