/*
 * Fetches the audience-extension toggle status for the view model and publishes it through its
 * live data only when the status code is zero; any failure is only logged, so observers keep their
 * previous value.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.ComplianceVM

class ComplianceGetTtaeToggleLambda(
    val vm: ComplianceVM,
) {
    suspend fun invoke() {
        TraceLogger.begin("ComplianceVM@1f9d.getTTAEToggleStatus\$1")
        try {
            val apiResponse = vm.api.getAudienceExtensionPA()
            if (apiResponse.status_code == 0) {
                vm.ttaeStatusLiveData.postValue(apiResponse)
            }
        } catch (e: Exception) {
            CommentLogger.logError("getTTAEToggleStatus", e.toString())
        }
        TraceLogger.end("ComplianceVM@1f9d.getTTAEToggleStatus\$1")
    }
}
