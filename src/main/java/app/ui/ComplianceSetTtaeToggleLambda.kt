/*
 * Sends a new toggle value to the server and reports the outcome as a fail or success string on
 * the view model's toggle live data. On a non-zero status or any exception, the local toggle is
 * reset to the opposite of isOpen.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.ComplianceVM

class ComplianceSetTtaeToggleLambda(
    val vm: ComplianceVM,
    val `value`: Int,
    val isOpen: Boolean,
) {
    suspend fun invoke() {
        TraceLogger.begin("ComplianceVM@1f9d.setTTAEToggleStatus\$1")
        try {
            if ((vm.api.setAudienceExtensionPA(value.toString()).status_code != 0)) {
                vm.updateToggle(!isOpen)
                vm.toggleLiveData.postValue("update_ttae_toggle_fail")
            } else {
                val params = ParamsBuilder().apply {
                    // A success is also tracked as an event that carries the sent value under
                    // new_value.
                    putInt(value, "new_value")
                }.params
                EventTracker43.trackEventAll("ttae_toggle_switch_change", params)

                vm.toggleLiveData.postValue("update_ttae_toggle_success")
            }
        } catch (e: Exception) {
            // 如果发生异常，回退 toggle 状态
            vm.updateToggle(!isOpen)
            vm.toggleLiveData.postValue("update_ttae_toggle_fail")
            CommentLogger.logError("setTTAEToggleStatus", e.toString())
        }
        TraceLogger.end("ComplianceVM@1f9d.setTTAEToggleStatus\$1")
    }
}
