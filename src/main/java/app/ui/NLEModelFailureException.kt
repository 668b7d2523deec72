/*
 * Runtime exception holding an optional model response and config string, whose toString names
 * itself NLEModelException.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.data.NLEModelResponse

internal data class NLEModelFailureException(
    val response: NLEModelResponse? = null,
    val nleConfig: String? = null
) : RuntimeException() {
    override fun toString(): String = "NLEModelException(response=$response, nleConfig=$nleConfig)"
}
