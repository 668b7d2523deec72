package app.ui

import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore.VisualSearchAiCardRequest
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun VisualSearchAiCardRequest.`resetLoadingTimer`(scope: CoroutineScope) {
    SectionTracer.begin("VisualSearchAiCardRequest@7f74.resetLoadingTimer$1$1")
    if (!scope.isActive) {
        SectionTracer.end("VisualSearchAiCardRequest@7f74.resetLoadingTimer$1$1")
        return
    }

    val searchMixFeed = (request?.originData as VisualSearchAiCardOriginData?)?.searchMixFeed
    if (searchMixFeed == null) {
        SectionTracer.end("VisualSearchAiCardRequest@7f74.resetLoadingTimer$1$1")
        return
    }
    val newMultiVideoList = (searchMixFeed.top1MultiSummary?.multiVideo as? CopyOnWriteArrayList<MultiVideo>
        ?: (searchMixFeed.top1MultiSummary?.multiVideo?.let { CopyOnWriteArrayList(it) } ?: CopyOnWriteArrayList())
        )
    .apply {
        removeAll(AFwS231S0000000_9.`get$arr$`(349))
        add(
            MultiVideo(
                null, null, null, null, null, 900002, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, 0, 0, null, null, null, null, null, null,
                null, null
            )
        )
    }
    searchMixFeed.top1MultiSummary = searchMixFeed.top1MultiSummary?.copy(multiVideo = newMultiVideoList)
    dispatcher.dispatch(searchMixFeed, this)
    SectionTracer.end("VisualSearchAiCardRequest@7f74.resetLoadingTimer$1$1")
}
