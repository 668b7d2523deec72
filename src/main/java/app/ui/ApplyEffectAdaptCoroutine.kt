/*
 * Builds the coroutine body that readies an effect's grade variants and then hands over to the
 * adaptive manager to pick and apply one. The variant list comes from the view model, and each
 * entry is downloaded in turn with a suspending wait. The callback gets error_code -3 when the
 * list is empty or any download fails. On success the callback is passed on to updateLevel, which
 * reports the result.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Coroutine launched by StickerEffectViewModel.applyEffectAdapt: fetches the grade effect list,
 * downloads every grade effect and then updates the applied level.
 */
fun applyEffectAdapt(
    effect: LiveEffect,
    model: StickerEffectViewModel,
    callback: ResultCallback10?,
): suspend CoroutineScope.() -> Unit = adapt@{
    Logger26.i(
        "StickerEffectDynamicAdaptiveManager",
        "start fetchGradeEffectList, effectId: ${effect.getEffectId()}"
    )
    val gradeEffectList = model.fetchGradeEffectList(effect)
    // A null list is treated like an empty one, so no download starts.
    if (gradeEffectList.isNullOrEmpty()) {
        callback?.onResult(JSONObject().apply { put("error_code", -3) }.toString())
        Logger26.i(
            "StickerEffectDynamicAdaptiveManager",
            "gradeEffectList is null or empty"
        )
        return@adapt
    }
    Logger26.i(
        "StickerEffectDynamicAdaptiveManager",
        "start downloadEffect"
    )
    // Once one download fails, the remaining grade effects are skipped
    var isAllSuccess = true
    gradeEffectList.forEach({ gradeEffect ->
        if (isAllSuccess) {
            val isSuccess = EffectDownloader.awaitDownload(gradeEffect)
            Logger26.i(
                "StickerEffectDynamicAdaptiveManager",
                "downloadEffect, effectId: ${gradeEffect.getEffectId()}, isSuccess: $isSuccess"
            )
            // Each result overwrites the flag, so it ends true only when every download reported
            // success.
            isAllSuccess = isSuccess
        } else {
            isAllSuccess = false
        }
    })
    if (isAllSuccess) {
        Logger26.i(
            "StickerEffectDynamicAdaptiveManager",
            "download success"
        )
        StickerEffectDynamicAdaptiveManager.updateLevel(effect, callback)
    } else {
        Logger26.i(
            "StickerEffectDynamicAdaptiveManager",
            "downloadGradeEffectFail"
        )
        callback?.onResult(JSONObject().apply { put("error_code", -3) }.toString())
    }
}
