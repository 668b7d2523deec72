/*
 * Loads the "multi" effect category like the latest-fetch flow, but never downloads when local
 * items exist. The directory listing and the resolved path are tried in turn, and remote effects
 * are fetched by resourceId only if both are empty. Each list goes through
 * BgEffectViewModel.cacheEffects with false for both flags. The chosen list, or a
 * FetchEffectCategoryError, is emitted on the view model's eventFlow between matching trace begin
 * and end calls.
 */
package app.ui

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class LoadLocalMultiEffectContinuation(
    private val viewModel: BgEffectViewModel,
    private val resourceId: String,
) {
    /**
     * Any Exception thrown inside the try, including one from the success emit, leads to a
     * FetchEffectCategoryError emission instead.
     */
    suspend fun run() {
        TraceLogger.begin("BgEffectViewModel@1cd8.loadLocalMultiEffectOrFetchSingleEffect\$1")
        val localEffectList = ArrayList<LiveEffect>()
        val remoteEffectList = ArrayList<LiveEffect>()
        try {
            // Try cache first
            val cached = viewModel.repository.getEffectDir("multi")
            BgEffectViewModel.cacheEffects("multi", cached.items, false, false)
            localEffectList.addAll(cached.items)
            
            if (localEffectList.isEmpty()) {
                Logger26.info("shared_bg", "BgEffectViewModel loadLocalMultiEffectOrFetchSingleEffect loadFromCache start")
                val cachedResult = viewModel.repository.resolveEffectPath("multi", "")
                BgEffectViewModel.cacheEffects("multi", cachedResult.items, false, false)
                localEffectList.addAll(cachedResult.items)
                // Logs the local count after the second lookup; a count of 0 sends control to the
                // remote fetch below.
                Logger26.info("shared_bg", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BgEffectViewModel loadLocalMultiEffectOrFetchSingleEffect loadFromCache finish localEffectList:").append(localEffectList.size)))
            }
            if (localEffectList.isEmpty()) {
                Logger26.info("shared_bg", "BgEffectViewModel loadLocalMultiEffectOrFetchSingleEffect loadFromRemote start (cache empty)")
                // resourceId is the only non-null argument shaping the remote request, and the
                // first argument is passed as null.
                val remote = viewModel.repository.fetchRemoteEffects(null, resourceId)
                BgEffectViewModel.cacheEffects("multi", remote.items, false, false)
                remoteEffectList.addAll(remote.items)
                Logger26.info("shared_bg", "BgEffectViewModel loadLocalMultiEffectOrFetchSingleEffect loadFromRemote finish (cache empty)")
            }
            
            // remoteEffectList can be non-empty only when localEffectList is empty, so at most one
            // of the two lists is ever filled.
            if (remoteEffectList.isNotEmpty()) {
                Logger26.info("shared_bg", "BgEffectViewModel loadLocalMultiEffectOrFetchSingleEffect emit task start (remoteEffectList)")
                viewModel.eventFlow.emit(
                    CategoryEffectList(
                        "multi",
                        remoteEffectList,
                        false,
                        12
                    )
                )
                Logger26.info("shared_bg", "BgEffectViewModel loadLocalMultiEffectOrFetchSingleEffect emit task finish (remoteEffectList)")
            } else if (localEffectList.isNotEmpty()) {
                Logger26.info("shared_bg", "BgEffectViewModel loadLocalMultiEffectOrFetchSingleEffect emit task start (localEffectList)")
                // Local results are emitted with 4 as the last argument, whereas remote results
                // here and both lists in the latest-fetch flow use 12.
                viewModel.eventFlow.emit(
                    CategoryEffectList(
                        "multi",
                        localEffectList,
                        false,
                        4
                    )
                )
                Logger26.info("shared_bg", "BgEffectViewModel loadLocalMultiEffectOrFetchSingleEffect emit task finish (clocalEffectList)")
            } else {
                viewModel.eventFlow.emit(FetchEffectCategoryError("multi"))
            }
        } catch (e: Exception) {
            viewModel.eventFlow.emit(FetchEffectCategoryError("multi"))
        }
        TraceLogger.end("BgEffectViewModel@1cd8.loadLocalMultiEffectOrFetchSingleEffect\$1")
    }
}
