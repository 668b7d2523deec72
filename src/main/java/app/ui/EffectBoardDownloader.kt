/*
 * Sends a liveboards_2 download request on the view model's channel, then collects dataSource into
 * an EffectRestoreCollector holding the callback and scope.
 */
package app.ui

import Y.EffectRestoreCollector
import com.bytedance.android.live.effect.bulletin.LiveBoardsViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

suspend fun fetchAndDownload(
    scope: CoroutineContextHolder,
    viewModel: LiveBoardsViewModel,
    callback: (Int, LiveEffect) -> Unit
) {
    TraceLogger.begin("EffectBoardService@8565.fetchAndDownload\$1\$1")
    viewModel.channel.send(DownloadRequest("liveboards_2"))
    viewModel.dataSource.collect(
        EffectRestoreCollector(viewModel, callback, scope, 0)
    )
}
