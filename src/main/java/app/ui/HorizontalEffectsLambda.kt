/*
 * Processes a horizontal-effects result in the caller's context, then hands the same result holder
 * to HorizontalEffectsPostContinuation on the main thread, between trace begin and end markers.
 */
package app.ui

import app.sticker.PropPanelViewModel
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dealHorizontalEffects(
    source: PropPanelViewModel,
    resultHolder: FetchResult7<HorizontalEffectsModel>,
) {
    onSubscribeTraceBegin("DefaultStickerSource@cf79.dealHorizontalEffects\$2\$1")
    source.processHorizontalResponse(resultHolder)
    withContext(Dispatchers.Main) {
        HorizontalEffectsPostContinuation(source, resultHolder)
    }
    onSubscribeTraceEnd("DefaultStickerSource@cf79.dealHorizontalEffects\$2\$1")
}
