/*
 * Loads a further page of feed for the list model by sending a CommonFeedRequest. The request's
 * second argument is 1 when the list already holds two or more items, and 0 otherwise. The Rx
 * response is subscribed on an IO scheduler and observed on the main scheduler. It is bridged into
 * the coroutine with suspendCancellableCoroutine, and the subscription's disposable is handed to
 * the cancellation handler. A non-null result is bound to the model and posted to its handler.
 */
package app.ui

import Y.ARunnableS67S0200000_1
import Y.AfS154S0100000_1
import com.ss.android.ugc.aweme.ecommerce.video.dto.CommonFeedModel
import com.ss.android.ugc.aweme.ecommerce.video.dto.CommonFeedRequest
import java.util.Collections
import kotlin.jvm.internal.AwS563S0100000_1
import kotlinx.coroutines.suspendCancellableCoroutine

class RefreshListPageCoroutine(
    private val listModel: ECAwemeListModel,
    private val feedParam: FeedParam?,
    private val cursor: Int,
    private val pageTime: Long,
    private val extra: String
) {

    suspend fun refresh() {
        TraceLogger.begin("ECAwemeListModel@117f.refreshList\$3")
        val commonFeedModel: CommonFeedModel? =
            if (listModel.awemeList.size >= 2) {
                val responseModel =
                    RecommendFeedService.Companion.getRecommendFeed(
                        CommonFeedRequest(
                            if (feedParam?.from == "from_ecom_search")
                                "search_video_in_stream"
                            else
                                "ttmall_video_in_stream",
                            1,
                            6,
                            cursor,
                            null,
                            pageTime,
                            Collections.singletonList(listModel.awemeId.toLong()),
                            ArrayList(listModel.itemIds),
                            extra
                        )
                    )

                // The coroutine stays suspended here. The two objects given to subscribe wrap the
                // continuation and serve as the success and error callbacks.
                suspendCancellableCoroutine { dm ->
                    val disposable = responseModel.subscribeOn(
                        IoScheduler2.get()
                    ).observeOn(MainScheduler.get()).subscribe(
                        AfS154S0100000_1(dm, 182),
                        AfS154S0100000_1(dm, 183)
                    )

                    // The disposable is registered for cancellation, so cancelling the coroutine
                    // reaches the active subscription.
                    dm.invokeOnCancellation(AwS563S0100000_1(disposable, 349))
                }
            } else {
                val responseModel =
                    RecommendFeedService.Companion.getRecommendFeed(
                        CommonFeedRequest(
                            if (feedParam?.from == "from_ecom_search")
                                "search_video_in_stream"
                            else
                                "ttmall_video_in_stream",
                            0,
                            6,
                            cursor,
                            null,
                            pageTime,
                            Collections.singletonList(listModel.awemeId.toLong()),
                            ArrayList(listModel.itemIds),
                            extra
                        )
                    )

                suspendCancellableCoroutine { dm ->
                    val disposable = responseModel.subscribeOn(
                        IoScheduler2.get()
                    ).observeOn(MainScheduler.get()).subscribe(
                        AfS154S0100000_1(dm, 180),
                        AfS154S0100000_1(dm, 181)
                    )

                    dm.invokeOnCancellation(AwS563S0100000_1(disposable, 348))
                }
            }

        // This is assigned before the null check, so a null result clears any earlier session id.
        listModel.sessionId = commonFeedModel?.sessionId

        // Unlike the first-page refresh, no fallback model is built here, and nothing is posted
        // when the result is null.
        if (commonFeedModel != null) {
            listModel.bindModel(commonFeedModel, feedParam)
            // The message is obtained from mHandler but posted through listModel.handler below.
            val message = listModel.mHandler.obtainMessage(0)
            message.obj = commonFeedModel

            ViewUtils5.postRunnable(
                listModel.handler,
                ARunnableS67S0200000_1(listModel, message, 48)
            )
        }

        TraceLogger.end("ECAwemeListModel@117f.refreshList\$3")
    }
}
