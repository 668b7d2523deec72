/*
 * Acts as one consumer for four different events, chosen by kind. The four constructor slots hold
 * different types for each kind. Kind 0 checks a horizontal load-more response, appends its data
 * to the card view model and passes data, cursor and hasMore on. Kind 1 hands the page and emitted
 * value to PageStayMonitor. Kinds 2 and 3 run a callback built from the slots, but only when the
 * emitted value equals the weak reference's referent.
 */
package Y

import X.Consumer2
import X.DisposableBag
import X.ElapsedTime
import X.PageStayMonitor
import X.RootPage
import X.SearchFeedUtils
import X.SearchReviewAggregationHorizontalLoadMoreParam
import X.ThreeArgCallback
import X.TraceLogger
import X.ValueBox

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchReviewAggregationHorizontalLoadMoreResponse
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationCardVM

import java.lang.ref.WeakReference

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS247S0300000_1

class SearchReviewAggregationConsumer(
    val callback: Any?,
    val request: Any?,
    val viewModel: Any?,
    val target: Any?,
    val kind: Int
) : Consumer2<Any?> {
    /**
     * Each handler casts the slots to the types of its kind. A consumer built with mismatched
     * slots fails with ClassCastException.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> onHorizontalLoadMore(t)
            1 -> onNextPageStayMs(t)
            2 -> onPageDismissCheck(t)
            3 -> onPageDismissCheckAlt(t)
        }
    }

    private fun onHorizontalLoadMore(t: Any?) {
        TraceLogger.begin("SearchReviewAggregationCardVM@a895.searchHorizontalLoadMore\$1")
        val response = t as SearchReviewAggregationHorizontalLoadMoreResponse
        val response_status_code = response.statusCode
        // A null status is treated like a non-zero one. For null, the callback's Throwable reads
        // "status_code = null". Nothing is appended in either case.
        if (response_status_code == null || response_status_code != 0) {
            (callback as Function1<Throwable, *>).invoke(Throwable("HorizontalResponse error, status_code = ${response.statusCode}"))
            TraceLogger.end("SearchReviewAggregationCardVM@a895.searchHorizontalLoadMore\$1")
            return
        }
        val request_type = (request as SearchReviewAggregationHorizontalLoadMoreParam).type
        if (request_type != null) {
            // The type selects which response field is used. Another type, a null type or a null
            // field means nothing is appended and the load-more callback is not invoked.
            when (request_type) {
                50 ->
                    response.reviewAggregation
                51 ->
                    response.aggregationProsCons
                else -> null
            }?.let { data ->
                val param = request as SearchReviewAggregationHorizontalLoadMoreParam
                val cardVm = viewModel as SearchReviewAggregationCardVM
                val loadMoreCallback = target as ThreeArgCallback
                // A missing aggregation key becomes the empty string.
                val aggregationKey = SearchFeedUtils.getAggregationKey(param.type)
                // Data is appended to the view model before the callback receives the data, cursor
                // and hasMore.
                cardVm.appendReviewAggregation(aggregationKey ?: "", data)
                loadMoreCallback.invoke(data, response.cursor, response.hasMore)
            }
        }
        TraceLogger.end("SearchReviewAggregationCardVM@a895.searchHorizontalLoadMore\$1")
    }

    private fun onNextPageStayMs(t: Any?) {
        TraceLogger.begin("RootPageImpl@f0fe.monitorNextPageStayMs\$4")
        // The callback slot, elapsed time and disposable bag are wrapped into one callback object
        // with tag 31, which PageStayMonitor receives along with the page and value.
        PageStayMonitor.monitor(
            target as RootPage,
            t as ValueBox,
            AwS247S0300000_1(callback as Function1<*, *>, request as ElapsedTime, viewModel as DisposableBag, 31)
        )
        TraceLogger.end("RootPageImpl@f0fe.monitorNextPageStayMs\$4")
    }

    private fun onPageDismissCheck(t: Any?) {
        TraceLogger.begin("RootPageImpl@f0fe.monitorCurrentPageDismissMs\$2")
        val weakVm = target as WeakReference<*>
        // The callback object is built on every event, even when the check below does not match.
        val dismissCallback = AwS247S0300000_1(callback as RootPage, request as Function1<*, *>, viewModel as DisposableBag, 32)
        // The check uses equals against the referent. Once the referent is cleared, get() returns
        // null, so only a null value matches.
        if (weakVm.get() == t) {
            dismissCallback.invoke()
        }
        TraceLogger.end("RootPageImpl@f0fe.monitorCurrentPageDismissMs\$2")
    }

    private fun onPageDismissCheckAlt(t: Any?) {
        TraceLogger.begin("RootPageImpl@f0fe.monitorCurrentPageDismissMs\$3")
        val weakVm = target as WeakReference<*>
        // Same check as kind 2; only the tag passed to the callback object differs.
        val dismissCallback = AwS247S0300000_1(callback as RootPage, request as Function1<*, *>, viewModel as DisposableBag, 33)
        if (weakVm.get() == t) {
            dismissCallback.invoke()
        }
        TraceLogger.end("RootPageImpl@f0fe.monitorCurrentPageDismissMs\$3")
    }
}
