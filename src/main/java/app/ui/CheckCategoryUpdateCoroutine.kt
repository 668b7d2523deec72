/*
 * Refreshes the "multi" effect category from remote, but only when the repository's deleteEffect
 * reports true. The downloaded list is cached, copied and emitted as an EffectListEvent on the
 * view model's eventFlow.
 */
package app.ui

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

suspend fun checkCategoryUpdateCoroutine(viewModel: BgEffectViewModel) {
    TraceSection.begin("BgEffectViewModel@1cd8.checkCategoryUpdate$1")
    val deleted = viewModel.repository.deleteEffect("multi")
    if (!deleted) {
        TraceSection.end("BgEffectViewModel@1cd8.checkCategoryUpdate$1")
        // Closing the trace before the early return keeps begin and end paired when nothing was
        // deleted.
        return
    }
    Logger20.log("shared_bg", "BgEffectViewModel fetchLatestMultiEffect loadFromRemote start (cache invalied)")
    val effectResponse = viewModel.repository.downloadEffect("multi", String(), null, null) as EffectCategoryResponse2
    val remoteEffectList2 = ArrayList<LiveEffect>()
    val remoteEffectList = effectResponse.effectList
    // The list is cached with the first flag true, whereas fetchCategoryListCoroutine passes
    // false.
    BgEffectViewModel.cacheEffectList("multi", remoteEffectList, true, false)
    remoteEffectList2.addAll(remoteEffectList)
    // An empty download emits nothing, so collectors keep whatever list they last received.
    if (!remoteEffectList2.isEmpty()) {
        Logger20.log("shared_bg", "BgEffectViewModel checkCategoryUpdate emit task start (remoteEffectList)")
        viewModel.eventFlow.emit(EffectListEvent("multi", remoteEffectList2))
        Logger20.log("shared_bg", "BgEffectViewModel checkCategoryUpdate emit task finish (remoteEffectList)")
    }
    Logger20.log("shared_bg", "BgEffectViewModel fetchLatestMultiEffect loadFromRemote finish (cache invalied)")
    TraceSection.end("BgEffectViewModel@1cd8.checkCategoryUpdate$1")
}
