/*
 * Loads the effect list for category str from three sources in turn: getEffectDir, then
 * resolveEffectPath, then downloadEffect. BackgroundSelectedEvent goes out first. A local list is
 * delivered at once to eventFlow and the callback. It is then refreshed from remote only if
 * deleteEffect returns true. localDelivered records that a list reached callers, so a later
 * failure does not clear it.
 */
package app.ui

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

suspend fun fetchCategoryListCoroutine(viewModel: BgEffectViewModel, str: String, callback: EffectListCallback?) {
    TraceSection.begin("BgEffectViewModel@1cd8.fetchCategoryList$1")
    viewModel.eventFlow.emit(BackgroundSelectedEvent(str))
    var localDelivered = false
    try {
        val localEffect = ArrayList<LiveEffect>()
        val remoteEffectList = ArrayList<LiveEffect>()
        val categoryResult = viewModel.repository.getEffectDir(str)
        var cacheEffectList: List<LiveEffect> = categoryResult.effectList
        BgEffectViewModel.cacheEffectList(str, cacheEffectList, false, false)
        localEffect.addAll(cacheEffectList)
        // resolveEffectPath is consulted only when getEffectDir produced no effects.
        if (localEffect.isEmpty()) {
            val effectResponse = viewModel.repository.resolveEffectPath(str, String()) as EffectCategoryResponse2
            val responseEffectList = effectResponse.effectList
            BgEffectViewModel.cacheEffectList(str, responseEffectList, false, false)
            localEffect.addAll(responseEffectList)
        }
        if (localEffect.isEmpty()) {
            // A download happens here only when both local sources are empty, and its result goes
            // into remoteEffectList, not localEffect.
            val effectResponse2 = viewModel.repository.downloadEffect(str, String(), null, null) as EffectCategoryResponse2
            val downloadedList = effectResponse2.effectList
            BgEffectViewModel.cacheEffectList(str, downloadedList, false, false)
            remoteEffectList.addAll(downloadedList)
        } else {
            viewModel.eventFlow.emit(EffectListEvent(str, localEffect))
            callback?.onSuccess(EffectListEvent(str, localEffect))
            // This flag is set before deleteEffect and the second download, so an exception from
            // either leaves the shown list in place.
            localDelivered = true
            val deleted = viewModel.repository.deleteEffect(str)
            if (deleted) {
                val effectResponse3 = viewModel.repository.downloadEffect(str, String(), null, null) as EffectCategoryResponse2
                val downloadedList2 = effectResponse3.effectList
                BgEffectViewModel.cacheEffectList(str, downloadedList2, false, false)
                remoteEffectList.addAll(downloadedList2)
            }
        }
        // There are three outcomes. If nothing was found anywhere, the background is cleared and
        // onFinish runs. For example, with 3 local effects and deleteEffect returning false, the
        // remote list stays empty, the else-if branch returns, and only the local list is
        // delivered. If a remote list exists, it is emitted and passed to onSuccess.
        if (localEffect.isEmpty() && remoteEffectList.isEmpty()) {
            viewModel.eventFlow.emit(BackgroundClearedEvent(str))
            callback?.onFinish()
        } else if (remoteEffectList.isEmpty()) {
            TraceSection.end("BgEffectViewModel@1cd8.fetchCategoryList$1")
            return
        } else {
            viewModel.eventFlow.emit(EffectListEvent(str, remoteEffectList))
            callback?.onSuccess(EffectListEvent(str, remoteEffectList))
        }
    } catch (e: Exception) {
        // A failure before any delivery is reported the same way as an empty result.
        if (!localDelivered) {
            viewModel.eventFlow.emit(BackgroundClearedEvent(str))
            callback?.onFinish()
        }
    }
    TraceSection.end("BgEffectViewModel@1cd8.fetchCategoryList$1")
}
