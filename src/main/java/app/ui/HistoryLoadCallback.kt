/*
 * Receives a loaded history page, stores it on the tab and drives the tab's load state. An empty
 * page, with a totalCount of 0, sends a search-history event with the tab's trace times, stamps
 * responseTime and reports NO_RECORD at once. Otherwise every record image is fetched through the
 * image pipeline, and counters shared under one lock decide the outcome. SUCCESS goes to tab.state
 * and onResult only after all images succeed, while the first failure calls onFinished, once.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.jvm.functions.Function1

class HistoryLoadCallback(
        val append: Boolean,
        val tab: HistoryRecordTab,
        val onResult: ((HistoryLoadState, HistoryRecordPage) -> Unit)?,
        val viewModel: HistoryRecordPageVM,
        val context: Context,
        val onFinished: () -> Unit
) : Function1<HistoryRecordPage, Unit> {

    override fun invoke(page: HistoryRecordPage) {
        // With append the new page is added to the tab's current one through the plus operator;
        // otherwise it replaces it.
        if (append) {
            tab.page += page
        } else {
            tab.page = page
        }
        if (page.totalCount == 0) {
            PhotoSearchEventSender.searchHistory {
                // Null trace times are sent as 0.
                clickTime = tab.traceModel.clickTime ?: 0
                createTime = tab.traceModel.createTime ?: 0
                requestTime = tab.traceModel.requestTime ?: 0
                responseTime = tab.traceModel.responseTime ?: 0
            }
            // Stamped after the event is built, so the event carries the earlier responseTime.
            tab.traceModel.responseTime = System.currentTimeMillis()
            tab.state.LJII(HistoryLoadState.NO_RECORD)
            onResult?.invoke(HistoryLoadState.NO_RECORD, page)
        } else {
            val allFinished: () -> Unit = {
                tab.state.LJII(HistoryLoadState.SUCCESS)
                onResult?.invoke(HistoryLoadState.SUCCESS, page)
            }
            val onAllFinished = onFinished
            // Guards the counters shared by the image callbacks
            val lock = Any()
            // Only successes raise doneCount, so a single failed image keeps allFinished from
            // running, and failed makes sure onFinished runs once however many images fail.
            var doneCount = 0
            var failed = false
            var total = 0
            // If the daily models hold no records, total stays 0, no request is made and neither
            // callback ever runs.
            for (daily in page.dailyModels) {
                total += daily.historyRecords.size
            }
            val requestTime = System.currentTimeMillis()
            for (dailyModel in page.dailyModels) {
                for (record in dailyModel.historyRecords) {
                    val imageUrl = record.imageUrl
                    val onSuccess: () -> Unit = {
                        synchronized(lock) {
                            doneCount += 1
                            if (doneCount == total) {
                                allFinished()
                            }
                        }
                    }
                    val onFailure: () -> Unit = {
                        synchronized(lock) {
                            if (!failed) {
                                failed = true
                                onAllFinished()
                            }
                        }
                    }
                    // Each image is decoded as a square a quarter of the screen width; for
                    // example, a screen 1080 px wide gives 270 by 270.
                    val size = (ScreenUtils.getScreenWidth(context) / 4f).toInt()
                    val request = ImageRequestBuilder.fromUri(
                            UriProtector.parse(ImageUrlHelper.toUrl(imageUrl))
                    )
                    request.imageListener = ImageLoadListener8(onSuccess, onFailure)
                    request.resizeOptions = ResizeOptions(size, size)
                    val localRequest: ImageRequest = request.build()
                    ImagePipelineHolder.get().fetchDecodedImage(localRequest, null)
                }
            }
        }
    }
}
