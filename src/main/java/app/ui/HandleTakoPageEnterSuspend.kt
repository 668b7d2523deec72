/*
 * Waits 100 ms and sends one page-enter message, then resends it on every flow emission, all
 * between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import kotlinx.coroutines.delay

/**
 * handleTakoPageEnter 的 suspend 版本，供协程调用
 */
suspend fun handleTakoPageEnterSuspend(enterParams: TakoEnterParams?) {
    TraceLogger.begin("TakoWsClient@7403.handleTakoPageEnter\$1")
    delay(100)
    TakoWsClient.handleTakoPageEnter(enterParams)
    TakoWsClient.flow?.collect {
        TakoWsClient.handleTakoPageEnter(enterParams)
    }
    // Reached only once collection ends, or at once when flow is null.
    TraceLogger.end("TakoWsClient@7403.handleTakoPageEnter\$1")
}
