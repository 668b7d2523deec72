/*
 * Sends one display-result report for a list of billboard ids when invoked, mapping isShown true
 * to displayState 1 and false to 2.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.DisplayResultRequestBody

class BillboardResultReporter(
    private val id: String,
    private val billboardIds: List<String>,
    private val displayType: Int,
    private val isShown: Boolean
) {
    suspend operator fun invoke() {
        // Any Exception from the network call is caught and dropped, so callers get no result or
        // error back.
        try {
            BillboardEffectManager.holder.repository.dataSource.networkService.reportDisplayResult(
                DisplayResultRequestBody(
                    id = id,
                    billboardIds = billboardIds,
                    displayType = displayType,
                    displayState = if (isShown) 1 else 2
                )
            )
        } catch (_: Exception) {
        }
    }
}
