/*
 * Sends one display result, built from event ID, ID list, index and a status code, to the remote
 * API and discards any Exception.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.DisplayResultRequestBody

internal suspend fun reportBillboardResultCoroutine(
    eventId: String,
    id: List<String>,
    index: Int,
    result: Boolean
) {
    try {
        // true gives status 1, false gives 2.
        val status = if (result) {
            1
        } else {
            2
        }
        BillboardRuntime.dataCenter.repository.remote.api.reportDisplayResult(
            DisplayResultRequestBody(
                eventId,
                id,
                index,
                status
            )
        )
    } catch (e: Exception) {
        // 失败时忽略
    }
}
