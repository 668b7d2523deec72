/*
 * Unwraps review responses whose outer data is a ReviewResponseWrapper holding an inner Response.
 * Kinds 0 and 1 follow the same rule. They return the inner data when the inner response is OK and
 * non-empty; otherwise they record an error on the host, report the code and throw
 * ReviewResponseException. The two kinds differ only in the host type they cast fragment to, the
 * fields they set and the number passed to the state object.
 */
package Y

import app.ui.ErrorReporter22
import app.Function3
import app.ui.PdpStateHolder
import app.ui.PdpTrackerHelper
import app.ui.ReviewResponseException
import app.ui.ReviewResponseWrapper
import app.ui.ReviewTitleChecker
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import kotlin.jvm.internal.AwS580S0100000_18

public class ResponseDataMapper2(
    private val fragment: Any?,
    private val kind: Int,
) : Function3 {
    public override fun apply(value: Any) : Any? = when (kind) {
        0 -> extractTrackerData(value as Response<*>)
        1 -> extractStateData(value as Response<*>)
        else -> null
    }

    /**
     * Success needs a non-null wrapper, an inner code that isCodeOK accepts and non-null inner
     * data. Only then is the wrapper stored on the host and the inner data returned.
     */
    private fun extractTrackerData(response: Response<*>): Any? {
        val wrapper = response.data as ReviewResponseWrapper?
        var data: Response<*>? = if (wrapper != null) wrapper.innerResponse else null
        if (data != null && data.isCodeOK()) {
            val inner = data.data
            if (inner != null) {
                val hostFragment = fragment as PdpTrackerHelper
                hostFragment.reviewState = response.data as ReviewResponseWrapper
                return inner
            }
        }
        val hostFragment = fragment as PdpTrackerHelper
        // On any failure the host's errorReason is set to "error" first. A state update follows
        // only when a global review title exists.
        hostFragment.errorReason = "error"
        if (ReviewTitleChecker.hasGlobalReviewTitle()) {
            val hostFragment2 = fragment as PdpTrackerHelper
            hostFragment2.stateHolder.setState(AwS580S0100000_18(hostFragment2, 416))
        }
        // When the inner response is null, code is null and the reported text is the string
        // "null".
        val code = if (data != null) data.code.toString() else null
        ErrorReporter22.report(code.toString())
        throw ReviewResponseException(data, "data is null")
    }

    /**
     * Same rule as the kind-0 mapping, but it stores the wrapper as reviewData on a PdpStateHolder
     * host.
     */
    private fun extractStateData(response: Response<*>): Any? {
        val wrapper = response.data as ReviewResponseWrapper?
        var data: Response<*>? = if (wrapper != null) wrapper.innerResponse else null
        if (data != null && data.isCodeOK()) {
            val inner = data.data
            if (inner != null) {
                val hostFragment = fragment as PdpStateHolder
                hostFragment.reviewData = response.data as ReviewResponseWrapper
                return inner
            }
        }
        val hostFragment = fragment as PdpStateHolder
        // The failure path mirrors the kind-0 mapping, setting errorMessage and passing 1062
        // instead of 416 to the state object.
        hostFragment.errorMessage = "error"
        if (ReviewTitleChecker.hasGlobalReviewTitle()) {
            val hostFragment2 = fragment as PdpStateHolder
            hostFragment2.stateHolder.setState(AwS580S0100000_18(hostFragment2, 1062))
        }
        val code = if (data != null) data.code.toString() else null
        ErrorReporter22.report(code.toString())
        throw ReviewResponseException(data, "data is null")
    }
}
