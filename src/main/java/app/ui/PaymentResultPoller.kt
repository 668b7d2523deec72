/*
 * Hands the pending result, context and string list to PaymentResultCacheHelper.process inside a
 * trace section.
 */
package app.ui

import android.content.Context

import com.google.gson.n

class PaymentResultPoller(
    private val deferred: PendingResult<n>,
    private val context: Context,
    private val list: List<String>
) {

    suspend fun invoke() {
        TraceSection.begin("PaymentResultProcess@6ad4.payResultProcess\$3")
        PaymentResultCacheHelper.process(deferred, context, list)
        TraceSection.end("PaymentResultProcess@6ad4.payResultProcess\$3")
    }
}
