/*
 * Refreshes the list model's first page by running two jobs at once and combining their results.
 * One job runs on the default pool and yields a lead Aweme. The other runs on the IO dispatcher
 * and yields a CommonFeedModel. Either result becomes null if its job fails. The lead item
 * replaces the list, both results are bound to the model, and a message is posted to the model's
 * handler when the list is non-empty.
 */
package app.ui

import Y.ARunnableS67S0200000_1
import com.ss.android.ugc.aweme.ecommerce.video.dto.CommonFeedModel
import com.ss.android.ugc.aweme.feed.model.Aweme

class RefreshListFirstPageCoroutine(
    private val pageTime: Long,
    private val listModel: ECAwemeListModel,
    private val feedParam: FeedParam?,
    private val extra: String
) {

    suspend fun refresh(coroutineContextHolder: CoroutineContextHolder) {
        TraceLogger.begin("ECAwemeListModel@117f.refreshList\$2")
        // Both jobs are launched before either is awaited, so the lead-item and feed requests
        // overlap in time.
        val asyncJob1 = CoroutineLauncher6.async(
            coroutineContextHolder,
            FastMainDispatchers.defaultPool,
            null,
            RefreshFirstAwemeJob(listModel, feedParam, null),
            2
        )

        val asyncJob = CoroutineLauncher6.async(
            coroutineContextHolder,
            CoroutineDispatchers.ioDispatcher,
            null,
            RefreshListFeedCoroutine(pageTime, listModel, feedParam, extra, null),
            2
        )

        // A failed request leaves its result as null
        val mainAweme: Aweme? = runCatching {
            // The cast sits inside runCatching, so a result of another type also ends up as null
            // instead of throwing.
            asyncJob1.await() as Aweme
        }.getOrNull()
        val commonFeedModel: CommonFeedModel? = runCatching {
            asyncJob.await()
        }.getOrNull()

        // The list is cleared only when the lead item arrived; if that job failed, the existing
        // items stay.
        mainAweme?.let {
            listModel.awemeList.clear()
            listModel.awemeList.add(mainAweme)
        }

        // This runs before the null check, so a failed feed request writes a null session id.
        listModel.sessionId = commonFeedModel?.sessionId
        listModel.bindAweme(mainAweme, feedParam, true)

        commonFeedModel?.let {
            listModel.bindModel(it, feedParam)
        }

        // For example, if the feed failed but the lead item arrived, the list holds one item and
        // the fallback model below is posted. If both failed on an empty list, nothing is posted.
        if (listModel.awemeList.isNotEmpty()) {
            val message = listModel.mHandler.obtainMessage(0)

            val model = commonFeedModel
                ?: CommonFeedModel(null, true, 1, null, null)

            message.obj = model

            ViewUtils5.postRunnable(
                listModel.handler,
                ARunnableS67S0200000_1(listModel, message, 47)
            )
        }

        TraceLogger.end("ECAwemeListModel@117f.refreshList\$2")
    }
}
