/*
 * Reports each refund result once per refund request id. It stores the string form of a payload
 * under pipo_refund_result and ends that refund's trace session with the result.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.gson.n
import kotlin.jvm.internal.AwS61S1000000_16

object RefundResultReporter {
    init {
        // The handler is created but not kept
        BPEAHandler(Looper.getMainLooper())
    }

    /**
     * Refund ids already reported; nothing here removes them, so the list grows for the life of
     * the object.
     */
    val reportedRefundIds = ArrayList<String>()

    /**
     * The first call for an id wins, and later calls return before any output, even with a
     * different result.
     */
    fun reportRefundResult(
        result: Int,
        refundRequestId: String,
        errorCode: Int?,
        errorMsg: String?
    ) {
        if (reportedRefundIds.contains(refundRequestId)) {
            return
        }
        reportedRefundIds.add(refundRequestId)

        val jsonObject = n()
        jsonObject.LJJII("refund_request_id", refundRequestId)
        jsonObject.LJJIFFI(result, "result")
        if (errorMsg != null) {
            jsonObject.LJJII("error_msg", errorMsg)
        }
        if (errorCode != null) {
            jsonObject.LJJII("error_code", errorCode.toString())
        }
        val payload = jsonObject.toString()
        WeakCacheStore().putJson("pipo_refund_result", payload)

        // Only the result goes into the ended session's params; error fields appear only in the
        // stored payload.
        val baseParams = LinkedHashMap<String, String>()
        baseParams["result"] = result.toString()
        TraceSessionRegistry.sessionFor(RefundRequestFlow(refundRequestId))
            .end(baseParams, AwS61S1000000_16(refundRequestId, 40))
    }
}
