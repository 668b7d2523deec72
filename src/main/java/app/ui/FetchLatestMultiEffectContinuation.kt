/*
 * Loads the "multi" effect category for a BgEffectViewModel and emits the outcome on its eventFlow
 * as a CategoryEffectList or a FetchEffectCategoryError. run reads the directory listing first,
 * then the resolved path, and downloads when both are empty or when deleteEffect returns true.
 * Every list it obtains goes through BgEffectViewModel.cacheEffects with forceRefresh before it is
 * collected. Downloaded items take priority over local ones when choosing what to emit, and the
 * trace section opened at the start is closed at the end.
 */
package app.ui

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class FetchLatestMultiEffectContinuation(
    private val viewModel: BgEffectViewModel,
    private val forceRefresh: Boolean,
) {
    /**
     * Any Exception from the repository, from cacheEffects or from the success emit is turned into
     * a FetchEffectCategoryError for "multi".
     */
    suspend fun run() {
        TraceLogger.begin("BgEffectViewModel@1cd8.fetchLatestMultiEffect\$1")
        // Two separate lists let the final step prefer downloaded items while still falling back
        // to what was read locally.
        val localEffectList = ArrayList<LiveEffect>()
        val remoteEffectList = ArrayList<LiveEffect>()
        try {
            // Try cache first
            val cached = viewModel.repository.getEffectDir("multi")
            BgEffectViewModel.cacheEffects("multi", cached.items, false, forceRefresh)
            localEffectList.addAll(cached.items)
            
            // The resolved-path lookup is a second local source, tried only when the directory
            // listing gave nothing.
            if (localEffectList.isEmpty()) {
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect loadFromCache start")
                val cachedResult = viewModel.repository.resolveEffectPath("multi", "")
                BgEffectViewModel.cacheEffects("multi", cachedResult.items, false, forceRefresh)
                localEffectList.addAll(cachedResult.items)
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect loadFromCache finish")
            }
            // With no local items at all, the download's cacheEffects call passes false as its
            // third argument.
            if (localEffectList.isEmpty()) {
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect loadFromRemote start (cache empty)")
                val remoteResult = viewModel.repository.downloadEffect("multi", "", null, null)
                BgEffectViewModel.cacheEffects("multi", remoteResult.items, false, forceRefresh)
                remoteEffectList.addAll(remoteResult.items)
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect loadFromRemote finish (cache empty)")
            } else if (viewModel.repository.deleteEffect("multi")) {
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect loadFromRemote start (cache invalied)")
                val remoteResult = viewModel.repository.downloadEffect("multi", "", null, null)
                BgEffectViewModel.cacheEffects("multi", remoteResult.items, true, forceRefresh)
                remoteEffectList.addAll(remoteResult.items)
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect loadFromRemote finish (cache invalied)")
            }
            
            // Example: 3 local items, deleteEffect returns true and the download returns 0 items,
            // so remoteEffectList stays empty and the 3 local items are emitted instead.
            if (remoteEffectList.isNotEmpty()) {
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect emit task start (remoteEffectList)")
                viewModel.eventFlow.emit(
                    CategoryEffectList(
                        "multi",
                        remoteEffectList,
                        false,
                        12
                    )
                )
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect emit task finish (remoteEffectList)")
            } else if (localEffectList.isNotEmpty()) {
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect emit task start (localEffectList)")
                viewModel.eventFlow.emit(
                    CategoryEffectList(
                        "multi",
                        localEffectList,
                        false,
                        12
                    )
                )
                Logger26.info("shared_bg", "BgEffectViewModel fetchLatestMultiEffect emit task finish (clocalEffectList)")
            } else {
                viewModel.eventFlow.emit(FetchEffectCategoryError("multi"))
            }
        } catch (e: Exception) {
            viewModel.eventFlow.emit(FetchEffectCategoryError("multi"))
        }
        // Runs after both the success path and the caught-error path, pairing the begin call
        // above.
        TraceLogger.end("BgEffectViewModel@1cd8.fetchLatestMultiEffect\$1")
    }
}
