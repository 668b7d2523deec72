/*
 * Refreshes an e-commerce mixed feed model by fetching a first item on the background dispatcher
 * and waiting for it. If an item comes back, it is passed to the guide config, tagged with source
 * params and added to the feed as a live or video entry. After that, a non-empty list makes the
 * code post a ready message to the model's handler. An empty list instead starts a feed-list fetch
 * in the app-wide scope, beginning at the insert content's cursor.
 */
package app.ui

import android.os.Message
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.model.ECInsertContent
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.model.ECMixFeedAwemeListModel
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.CommonFeedData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isLive

suspend fun CoroutineScope2.refreshList(
        mixFeedAwemeListModel: ECMixFeedAwemeListModel,
        param: FeedParam) {
    TraceSection.begin("ECMixFeedAwemeListModel@943d.refreshList$1")
    val firstDeferred = CoroutineLauncher.async(
        coroutineScope = this,
        context = Dispatchers2.background,
        block = ECMixFeedFirstAwemeFetcher(param, null))
    // Suspends until the fetcher finishes; the result is cast to a nullable Aweme, so a null
    // result skips the append and leaves the list as it was.
    val fistAweme = firstDeferred.await() as Aweme?

    if (fistAweme != null) {
        EcGuideConfig.onAwemeLoaded(fistAweme)
        mixFeedAwemeListModel.appendSourceParams(fistAweme, param, true)
        val live = isLive(fistAweme)
        // Live content becomes type 2 with a LiveItem and no video data; anything else becomes
        // type 3 with VideoData, so a plain video yields type 3 and liveItem null.
        mixFeedAwemeListModel.feedItems.add(
                FeedItem(
                        isECMIxFeedData = true,
                        type = if (live) 2 else 3,
                        liveItem = if (live) LiveItem(fistAweme, 7) else null,
                        videoData = if (live) null
                        else VideoData(fistAweme, 1)
                ))
    }

    // Tests the whole list rather than the item just added, so items already in the list also lead
    // to the ready message.
    if (mixFeedAwemeListModel.feedItems.isNotEmpty()) {
        val message: Message = mixFeedAwemeListModel.mHandler.obtainMessage(0)
                .apply {
                    obj = CommonFeedData(null, true, 1, null, null)
                }
        // The message is built here but sent inside the posted block on handlerContext.
        ViewUtils2.postToHandler(mixFeedAwemeListModel.handlerContext) {
            mixFeedAwemeListModel.mHandler.sendMessage(message)
        }
    } else {
        // Nothing to show yet: load the feed list starting from the insert content
        val args = mixFeedAwemeListModel.args
        val insertContent: ECInsertContent? = args?.insertContent
        val startCursor = args?.insertContent?.startCursor
        // Runs in the app-wide scope instead of the calling scope, with the cursor and insert
        // content both null when args is null.
        CoroutineLauncher.launch(
            coroutineScope = AppGlobalScope.instance,
            block = FetchFeedListContinuation(
                startCursor,
                mixFeedAwemeListModel,
                param,
                insertContent,
                null))
    }
    TraceSection.end("ECMixFeedAwemeListModel@943d.refreshList$1")

}
