/*
 * Writes the given items into the layered cache chosen by the model's sourceType, inside begin/end
 * trace markers, and skips the write when there is no cache.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel

suspend fun onAssemPauseSuspend(model: FeedSkylightListViewModel, items: List<DiffItem2>) {
        begin("FeedSkylightListViewModel@458.onAssemPause${'$'}1")
        val layeredCache = FeedServiceProvider.instance.skylightLayoutProvider
            .getLayeredCache(model.sourceType)
        layeredCache?.updateCache(items)
        end("FeedSkylightListViewModel@458.onAssemPause${'$'}1")
    }
