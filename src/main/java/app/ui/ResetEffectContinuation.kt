/*
 * Resets the sticker panel and suspends until the sticker request callback resumes with a Boolean,
 * then dispatches the reset for the request's effect and logs the result inside a trace section.
 */
package app.ui

import kotlin.coroutines.suspendCoroutine

// 协程续体：在重置效果时等待贴纸回调完成
class ResetEffectContinuation(
    private val handler: AIGCOfflineEffectHandler,
    private val request: ResetEffectRequest,
) {
    suspend fun run() {
        TraceSection.begin("AIGCOfflineEffectHandler@7df1.resetEffect\$1")
        // The callback is registered before the panel reset so that it is in place when the reset
        // reports back.
        val isSuccess = suspendCoroutine<Boolean> { continuation ->
            handler.serviceHolder?.setStickerRequestCallback(
                StickerRequestCallback(handler, continuation)
            )
            handler.panelView?.let {
                EffectApplier2.reset(it)
            }
        }

        // 执行重置操作
        handler.dispatchResetEffect(request.effect)
        "resetEffect completed with result: $isSuccess".apply {
            Logger6.info(UploadLogger.DEFAULT, "aigc_offline_effect_handler", this)
        }
        TraceSection.end("AIGCOfflineEffectHandler@7df1.resetEffect$1")
    }
}
