/*
 * Submits the go-live tooltip on the main thread, but only when the strategy data carries
 * non-empty tooltip text.
 */
package app.ui

import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.api.room.StrategyCheckData

/**
 * 气泡文案非空时,切到主线程提交开播气泡的展示任务。
 */
suspend fun SkylightContainerManager.realShowGoLiveTooltip(data: StrategyCheckData) {
    val text = data.showMode?.topliveTooltip?.text
    if (text.isNullOrEmpty()) {
        return
    }
    // The caller suspends until enqueueTooltipTask returns on the main thread.
    withContext(Dispatchers.Main) {
        enqueueTooltipTask({ showGoLiveTooltip(data) }, true)
    }
}
