/*
 * Runtime exception holding an optional model response and config string, without a message.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.data.NLEModelResponse

internal data class NLEModelException(
    val response: NLEModelResponse? = null,
    val nleConfig: String? = null
) : java.lang.RuntimeException()
