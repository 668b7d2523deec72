/*
 * Carries one payment error's context, codes, reason and log map to a handler; pageType is mutable
 * and is set after construction.
 */
package app.ui

import android.content.Context

data class PcsExceptionConfig(
    val context: Context?,
    val action: Int,
    val errorCode: Int,
    val detailCode: Int,
    val failedReason: String,
    val exception: Exception?,
    val logMap: Map<String, String>?,
    val handlerCallback: Any? = null
) {
    var pageType: String = ""
}
