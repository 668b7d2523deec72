/*
 * Loads filter data for the panel. It emits a loading event first, then a result: local filters if
 * any exist, otherwise fetched live effects or fallback filters, or an error event.
 */
package app.ui

import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel
import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyFilterRestoreOpt

private suspend fun ComposerFilterViewModel.fetchFilterDataCoroutine() {
    events.emit(ShowLoading)
    try {
        ComposerLogger.traceMessage = ""
        val localFilters = dataSource.loadLocalFilters()
        // Local filters win outright, and the remote fetch is skipped.
        if (localFilters.isNotEmpty()) {
            events.emit(LiveEffectPanelList(localFilters))
            return
        }
        val liveEffects = dataSource.fetchLiveEffects()
        // Fallback is forced when no live effects come back. If the restore option is not
        // disabled, the live effects are used as is. Otherwise the data source decides.
        val fallback = if (liveEffects.isEmpty()) {
            true
        } else if (!LiveBeautyFilterRestoreOpt.disable()) {
            false
        } else {
            dataSource.isRefreshRequired()
        }
        if (fallback) {
            val fallbackFilters = dataSource.fetchFallbackFilters()
            if (fallbackFilters.isEmpty()) {
                val error = FetchError(true, "ERROR")
                events.emit(error)
            } else {
                events.emit(LiveEffectPanelList(fallbackFilters))
            }
        } else {
            events.emit(LiveEffectPanelList(liveEffects))
        }
    } catch (exception: Exception) {
        val error = FetchError(true, "ERROR")
        events.emit(error)
    }
}
