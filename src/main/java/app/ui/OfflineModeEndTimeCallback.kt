/*
 * Suspends for delayMs, then runs onEndTime on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeSwitchComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 延迟 delayMs 毫秒后，在主线程新启动的协程中执行 [onEndTime]。
 */
suspend fun OfflineModeSwitchComponent.OfflineModePushHandlerV2.registryEndTimeCallback(delayMs: Long, onEndTime: () -> Unit) {
    kotlinx.coroutines.delay(delayMs)
    // This scope is independent of the caller's job, so once the delay ends, cancelling the caller
    // won't stop onEndTime.
    CoroutineScope(Dispatchers.Main).launch {
        onEndTime()
    }
}
