/*
 * Downloads the higher-grade effects that the given effect still lacks, one after another, and
 * hands a single success flag to the optional callback. The flag is shared across the loop, so a
 * failed download stops the ones after it.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

/**
 * 挂起函数：获取与当前贴纸相关的等级特效列表，对尚不可用的特效依次下载。
 *
 * 功能摘要：
 * 1）遍历等级特效列表，只处理当前贴纸等级小于它且尚不可用的特效。
 * 2）下载串行执行，一旦某次失败则不再继续下载。
 * 3）最后将整体结果回调给调用方。
 */
suspend fun StickerEffectViewModel.fetchAndDownloadGradeEffectList(effect: LiveEffect, callback: ((Boolean) -> Unit)?) {
    TraceLogger.begin("StickerEffectViewModel@d809.fetchAndDownloadGradeEffectList$1")
    // Starts true, so a null or empty list, or one with no missing higher-grade effect, reports
    // success.
    val success = BooleanHolder()
    success.element = true
    val gradeEffects = getGradeEffects(effect)
    gradeEffects?.forEach { gradeEffect ->
        // 当前贴纸等级小于该特效时才需要走下载
        if (effect.getGrade() < gradeEffect.getGrade()) {
            if (!isEffectAvailable(gradeEffect)
            ) {
                Logger.i("StickerEffectDynamicAdaptiveManager", "downloadGradeEffect, effectId: ${gradeEffect.effectId}")
                // After any await returns false, later candidates are still logged but never
                // awaited.
                if (success.element) {
                    // 串行执行，失败后不再下载
                    val imageEffectResult = awaitEffectResult(gradeEffect)
                    success.element = imageEffectResult
                }
            }
        }
    }
    callback?.invoke(success.element)
    TraceLogger.end("StickerEffectViewModel@d809.fetchAndDownloadGradeEffectList$1")
}
