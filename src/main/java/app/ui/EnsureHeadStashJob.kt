/*
 * Loads the head stash from the view model's offline-mode operator and shuffles it with the given
 * limit. It trims each video's bit-rate list, wraps each item as a DetailVideoItem2, and caches
 * the list on the view model, all inside an APM trace.
 */
package app.ui

import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM

private suspend inline fun loadHeadStash(vm: OfflineModeListVM, limit: Int): List<DetailVideoItem2> {
        val apmScopeName = "OfflineModeListVM@46f2.ensureHeadStash\$3"
        ApmAgent.traceBegin(
            apmScopeName
        )
        // The cast throws ClassCastException if the holder returns any other operator type.
        val operator = vm.operatorHolder.getOperator() as OfflineModeOperator
        val stash = operator.queryHeadStash(0)
        val list = stash.awemeList.shuffledAwemeList(limit).map {
            if (it.video != null) {
                // apply changes the Aweme in place rather than copying it; items without a video
                // pass through unchanged.
                it.apply { video?.bitRate = video?.bitRate?.let { bitRate -> trimList(1, bitRate) } }
            } else {
                it
            }
        }.map { DetailVideoItem2(it) }
        // The result is stored on the view model before it is returned.
        vm.headStash = list
        ApmAgent.traceEnd(apmScopeName)
        return list
}
