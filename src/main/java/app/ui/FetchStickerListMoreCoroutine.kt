/*
 * Loads the next page of stickers for one category and reports the outcome on the view model's
 * event flow. Only the "trending" key proceeds, and only when page loading is allowed. While the
 * repository request runs, the key sits in loadingIds, and it is removed on both success and
 * failure. A successful request emits a CategoryEffectList of the returned items. Other failures
 * emit a FetchError, and cancellation is rethrown.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import kotlinx.coroutines.CancellationException

internal suspend fun fetchStickerListMore(viewModel: StickerEffectViewModel, categoryKey: String, forceLoad: Boolean) {
    TraceLogger.begin("StickerEffectViewModel@d809.fetchStickerListMore$1")
    try {
        Logger26.log("EffectMonitor#loadmore", categoryKey)
        // Any other key, or page loading turned off, closes the trace and returns without touching
        // loadingIds or emitting anything.
        if (categoryKey != "trending" || !LiveEffectLoadOptSetting.INSTANCE.allowPageLoad()) {
            TraceLogger.end("StickerEffectViewModel@d809.fetchStickerListMore$1")
            return
        }
        Logger26.log("EffectMonitor#loadmore", "requesting")
        viewModel.loadingIds.add(categoryKey)
        val map = viewModel.adaptiveMonitor.buildMonitorParams(categoryKey)
        val response = viewModel.repository.applyEffectWithOptions(categoryKey, "", null, map, false, forceLoad)
        Logger26.log(
            "EffectMonitor#loadmore",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("request suc: ").append(response.items.size))
        )
        viewModel.loadingIds.remove(categoryKey)
        viewModel.eventFlow.emit(CategoryEffectList(categoryKey, response.items, false, 8))
    } catch (e: Exception) {
        Logger26.log("EffectMonitor#loadmore", "request fail")
        viewModel.loadingIds.remove(categoryKey)
        // loadingIds is cleared before the rethrow so a cancelled request does not leave the key
        // marked as loading, and cancellation emits no FetchError.
        if (e is CancellationException) throw e
        viewModel.eventFlow.emit(FetchError(true, "fetchCategoryList failed"))
    }
    TraceLogger.end("StickerEffectViewModel@d809.fetchStickerListMore$1")
}
