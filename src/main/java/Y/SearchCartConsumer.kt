/*
 * Receives the result of a search cart request for SearchCartVM. Kind 0 checks the entry, pushes
 * its schema and item count into state and reports success. Kind 1 reports a network failure. Each
 * path pairs a TraceLogger begin with an end.
 */
package Y

import X.CartNoticeTracker
import X.Consumer2
import X.ReportLogger
import X.TraceLogger

import com.ss.android.ugc.aweme.ecommerce.search.cart.model.SearchCartEntry
import com.ss.android.ugc.aweme.ecommerce.search.cart.vm.SearchCartVM

class SearchCartConsumer(val viewModel: SearchCartVM, val triggerType: String, val kind: Int) : Consumer2<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> onCartInfoLoaded(t as SearchCartEntry)
            1 -> onCartInfoFailed(t as Throwable)
        }
    }

    private fun onCartInfoLoaded(t: SearchCartEntry) {
        TraceLogger.begin("SearchCartVM@c436.requestCartInfo\$2")
        val searchCart = t
        // Both itemCount and schema must be present. Either one missing is reported as a failure
        // with the entry's code and no throwable. The trace is ended before each early return so
        // begin and end stay paired.
        if (searchCart.itemCount == null) {
            viewModel.onRequestCartFailed(triggerType, "itemCount is null", searchCart.code, null)
            TraceLogger.end("SearchCartVM@c436.requestCartInfo\$2")
            return
        }
        if (searchCart.schema == null) {
            viewModel.onRequestCartFailed(triggerType, "schema is null", searchCart.code, null)
            TraceLogger.end("SearchCartVM@c436.requestCartInfo\$2")
            return
        }
        // Both values are known to be non-null here; the nested lets only bind them for use.
        searchCart.itemCount?.let { count ->
        searchCart.schema?.let { schema ->
        viewModel.run {
            // The state is updated before the count update and before both reports.
            setState { copy(triggerType, schema, count) }
            updateCartItemCount(count, triggerType)
            ReportLogger.reportEvent(
                "vm_requestCartSucceed",
                mutableMapOf(
                    "source" to triggerType,
                    "schema" to schema,
                    "count" to count,
                )
            )
            // The map keeps insertion order. is_login and is_success are fixed at "1" on this
            // path, and a count of 3 is sent as "3".
            CartNoticeTracker.report("rd_tiktokec_cart_request_end", linkedMapOf<String, String>().apply {
                this["trigger_type"] = triggerType
                this["is_login"] = "1"
                this["is_success"] = "1"
                this["notice_number"] = count.toString()
            })
        }
        }
        }
        TraceLogger.end("SearchCartVM@c436.requestCartInfo\$2")
    }

    private fun onCartInfoFailed(t: Throwable) {
        TraceLogger.begin("SearchCartVM@c436.requestCartInfo\$3")
        val error = t
        // A network failure carries no response code, only the throwable.
        viewModel.onRequestCartFailed(triggerType, "network error", null, error)
        TraceLogger.end("SearchCartVM@c436.requestCartInfo\$3")
    }
}
