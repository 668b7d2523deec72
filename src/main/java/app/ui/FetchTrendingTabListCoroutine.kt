/*
 * Builds the first list for the trending panel by trying several repository sources in turn and
 * emitting the last non-empty result. It emits an idle event first, then reads the effect file for
 * the key. When page loading is off, loadMore replaces that response. A remote fetch may replace
 * the response again, and loadMore serves as a fallback when paging is on and the list is still
 * empty. An empty final list emits no list event, and failures other than cancellation emit a
 * FetchError.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectAdaptiveSetting
import kotlinx.coroutines.CancellationException

internal suspend fun fetchTrendingTabList(viewModel: StickerEffectViewModel, categoryKey: String) {
    TraceLogger.begin("StickerEffectViewModel@d809.fetchTrendingTabList$1")
    // The idle event goes out before any request, so collectors see it even when every later step
    // fails or yields nothing.
    viewModel.eventFlow.emit(IdleResult2.INSTANCE)
    // Adaptive, blocking, restriction and monitor checks all use this fixed panel name, while the
    // repository loads still use categoryKey.
    var panel = "trending"
    try {
        var response = viewModel.repository.getEffectFile(categoryKey)
        Logger26.log(
            "EffectMonitor#loadmore",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("listSize4: ").append(response.items.size))
        )
        // With paging off, the loadMore result fully replaces the getEffectFile response, even a
        // non-empty one.
        if (!LiveEffectLoadOptSetting.INSTANCE.allowPageLoad()) {
            response = viewModel.repository.loadMore(categoryKey)
            Logger26.log(
                "EffectMonitor#loadmore",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("listSize6: ").append(response.items.size))
            )
        }
        // Because the checks below short-circuit, deleteEffect runs only when adaptive is false
        // and the panel is blocked.
        val adaptive = LiveEffectAdaptiveSetting.INSTANCE.enable() &&
            viewModel.adaptiveMonitor.shouldUseAdaptive(panel)
        // Remote fetch runs when adaptive, when the blocked panel's effect was deleted, or when page loading is allowed
        val fetchRemote = adaptive ||
            (viewModel.isBlocked(panel) && viewModel.repository.deleteEffect(panel)) ||
            LiveEffectLoadOptSetting.INSTANCE.allowPageLoad()
        if (fetchRemote) {
            val map = viewModel.adaptiveMonitor.buildMonitorParams(panel)
            // Preload is false only when the panel is restricted and preloadEnabled is true. For
            // example, a restricted panel with preloadEnabled false still preloads.
            val preload = !viewModel.isRestricted(panel) || !viewModel.preloadEnabled
            response = viewModel.repository.fetchRemoteEffects(categoryKey, map, preload)
            // The panel is recorded with the adaptive monitor only when the remote fetch returned
            // items.
            if (!response.items.isEmpty()) {
                viewModel.adaptiveMonitor.recordPanel(panel)
            }
            Logger26.log(
                "EffectMonitor#loadmore",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("listSize5: ").append(response.items.size))
            )
        }
        // With paging off, loadMore already ran above, so this fallback applies only on the
        // paging-on path.
        if (LiveEffectLoadOptSetting.INSTANCE.allowPageLoad() && response.items.isEmpty()) {
            response = viewModel.repository.loadMore(categoryKey)
            Logger26.log(
                "EffectMonitor#loadmore",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("listSize6: ").append(response.items.size))
            )
        }
        if (!response.items.isEmpty()) {
            Logger26.log(
                "EffectMonitor#loadmore",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("listSize7: ").append(response.items.size))
            )
            viewModel.eventFlow.emit(FirstPanelList(response.items, EffectTypeChecker.checkType(panel)))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.eventFlow.emit(FetchError(true, "trending panel fetch fail"))
    }
    TraceLogger.end("StickerEffectViewModel@d809.fetchTrendingTabList$1")
}
