/*
 * Loads favorite effects through the view model's repository and reports the outcome on its event
 * flow. A non-null result stores each effect's timestamp by id in EffectReporter, records the
 * monitor session, then emits FavoriteEffectList. A null result or any non-cancellation exception
 * emits FetchFavoriteError instead.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import kotlinx.coroutines.CancellationException

class FetchFavoriteEffectLambda(
    private val viewModel: StickerEffectViewModel,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchFavoriteEffect\$1")
        try {
            // sessionId is read before the fetch and passed to recordSession only on success.
            val (sessionId, monitorParams) = AdaptiveEffectMonitor.sessionId to AdaptiveEffectMonitor.buildMonitorParams("favorite")
            val effectCategory = viewModel.repository.fetchEffectsResult(monitorParams)
            if (effectCategory.value != null) {
                EffectReporter.favoriteTimes.putAll(
                    (effectCategory.value as EffectCategory2).effects.associate {
                        it.effectId to it.timestamp
                    },
                )
                AdaptiveEffectMonitor.recordSession(sessionId, "favorite")
                viewModel.eventFlow.emit(
                    value = FavoriteEffectList(
                        effectCategory = effectCategory.value as EffectCategory2,
                    ),
                )
            } else {
                viewModel.eventFlow.emit(FetchFavoriteError())
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being reported as a fetch error.
            throw e
        } catch (e: Exception) {
            viewModel.eventFlow.emit(FetchFavoriteError())
        }
        TraceLogger.end("StickerEffectViewModel@d809.fetchFavoriteEffect\$1")
    }
}
