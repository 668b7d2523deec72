/*
 * Loads one board category's effects and publishes the outcome on the view model's dataSource. It
 * tries the cache first, then fetchBoard, then refreshBoard, stopping once the list is non-empty.
 * The result is emitted as CategoryEffectList, or as FetchError when the list is empty or anything
 * throws.
 */
package app.ui

import com.bytedance.android.live.effect.bulletin.LiveBoardsViewModel
import com.bytedance.android.livesdk.livesetting.performance.LiveBoardsCheckUpdateIntervalTime
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

suspend fun fetchLiveBoardsEffect(viewModel: LiveBoardsViewModel, effectPanel: String) {

    TraceLogger.begin("LiveBoardsViewModel@be81.fetchLiveBoardsEffect\$1")
    // Idle is emitted before any lookup, so collectors see a reset state even if a later step
    // throws.
    viewModel.dataSource.emit(IdleResult2)
    try {
        val effectList = ArrayList<LiveEffect>()
        // Only the first cached group whose groupId matches is used, and no match contributes
        // nothing.
        effectList.addAll(viewModel.boardStore.boardCache.firstOrNull {
            it.groupId == effectPanel
        }?.effects ?: emptyList())

        // The update check only runs once the interval has passed; a recent update always fetches
        if (effectList.isEmpty() && (System.currentTimeMillis() -
                    SettingsHolder4.boardUpdateTime.get() < LiveBoardsCheckUpdateIntervalTime.value() ||
                    !viewModel.boardStore.updateChecker.check("tiktok_live_boards", effectPanel))
        ) {
            // Example: 60000 ms elapsed against an interval of 300000 fetches here without
            // consulting the checker.
            effectList.addAll(viewModel.boardStore.fetchBoard(effectPanel))
        }

        if (effectList.isEmpty()) {
            // Reached when the cache and fetchBoard both gave nothing, or when fetchBoard was
            // skipped because the checker returned true.
            effectList.addAll(viewModel.boardStore.refreshBoard(effectPanel))
        }

        Logger26.info(
            "BoardEffectService", "wait for data source...."
        )

        if (effectList.isNotEmpty()) {
            viewModel.dataSource.emit(CategoryEffectList(effectPanel, effectList))
        } else {
            viewModel.dataSource.emit(
                FetchError(
                    fromRefresh = true,
                    hint = "effectPanel(" + "tiktok_live_boards" + "), category(" + effectPanel + ") is empty"
                )
            )
        }
    } catch (e: Exception) {
        Logger26.info(
            "BoardEffectService",
            "fetch sticker effect data error. effectPanel(" + "tiktok_live_boards" + "), category(" + effectPanel + ')'
        )
        Logger26.error(
            "StickerEffectViewModel",
            "fetch sticker effect data error. effectPanel(" + "tiktok_live_boards" + "), category(" + effectPanel + ')',
            e
        )
        // If e.message is null, the concatenation yields the text ERROR: null.
        viewModel.dataSource.emit(FetchError(true, "ERROR: " + e.message))
    }

    TraceLogger.end("LiveBoardsViewModel@be81.fetchLiveBoardsEffect\$1")
}
