/*
 * Emits the repository's default effects as a RecentEffectList right away, then fetches the recent
 * category and emits a second RecentEffectList with that result. The monitor session is recorded
 * only when the fetched list has effects, yet the list is emitted even when it is empty. A
 * non-cancellation exception at either step emits FetchRecentError, which can follow the default
 * list.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import kotlinx.coroutines.CancellationException

class FetchRecentEffectLambda(
    private val viewModel: StickerEffectViewModel,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchRecentEffect\$1")
        try {
            val defaultEffectList = viewModel.repository.getDefaultEffect()
            viewModel.eventFlow.emit(
                value = RecentEffectList(
                    effectCategory = defaultEffectList,
                ),
            )

            val category = EffectCategoryKeys.RECENT
            val (sessionId, monitorParams) = AdaptiveEffectMonitor.sessionId to AdaptiveEffectMonitor.buildMonitorParams(category)
            val effectCategory = viewModel.repository.fetchEffectsByMap(monitorParams)
            if (effectCategory.effects.isNotEmpty()) {
                AdaptiveEffectMonitor.recordSession(sessionId, category)
            }
            viewModel.eventFlow.emit(
                value = RecentEffectList(
                    effectCategory = effectCategory,
                ),
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into FetchRecentError.
            throw e
        } catch (e: Exception) {
            viewModel.eventFlow.emit(FetchRecentError())
        }
        TraceLogger.end("StickerEffectViewModel@d809.fetchRecentEffect\$1")
    }
}
