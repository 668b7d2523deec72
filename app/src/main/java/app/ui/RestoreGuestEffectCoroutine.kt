/*
 * Logs a fetch message, then emits the idle effect state on the view model's event flow.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel

private suspend fun LiveSmallItemBeautyViewModel.restoreGuestEffectCoroutine() {
    LiveLogger.info("LiveMultiGuestEffectFetchUtils", "send FetchData")
    eventFlow.emit(IdleEffectState.INSTANCE)
}
