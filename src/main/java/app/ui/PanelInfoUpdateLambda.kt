/*
 * Starts resolveCategoryEffect concurrently as a child of the receiver scope, then runs
 * PanelInfoBlock on the main thread, passing it the Deferred rather than an awaited result.
 */
package app.ui

import app.sticker.PropPanelViewModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.postPanelInfoDataUpdate(
    model: PanelInfoModel,
    source: PropPanelViewModel,
    requestId: Int,
    resultHolder: FetchResult7<PanelInfoModel>,
) {
    onSubscribeTraceBegin("DefaultStickerSource@cf79.postPanelInfoDataUpdate\$4")
    val categoryDeferred = async {
        resolveCategoryEffect(model, source, requestId)
    }
    // withContext suspends until PanelInfoBlock returns, so the end trace marker is recorded after
    // it.
    withContext(Dispatchers.Main) {
        PanelInfoBlock(categoryDeferred, source, model, requestId, resultHolder)
    }
    onSubscribeTraceEnd("DefaultStickerSource@cf79.postPanelInfoDataUpdate\$4")
}
