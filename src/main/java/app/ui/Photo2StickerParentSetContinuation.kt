package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.photo2sticker.Photo2StickerInlineAssem
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body started by [Photo2StickerInlineAssem] when its parent is set:
 * collects the view model's force-refresh flow.
 */
internal class Photo2StickerParentSetContinuation(
    private val assem: Photo2StickerInlineAssem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val forceRefresh = assem.getPhoto2StickerViewModel2().forceRefresh
        val collector = ActionBarFlowCollector(assem)
        // collect suspends until the flow completes or the coroutine is cancelled, so it runs for
        // the scope's lifetime.
        forceRefresh.collect(collector)
    }
}
