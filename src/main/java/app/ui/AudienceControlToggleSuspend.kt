/*
 * Handles a flip of the audience-control switch: the fragment's view model updates the setting,
 * and on either outcome the cell stops loading, a toast is shown and an event logged, all within
 * one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.audiencecontrol.creator.AudienceControlFragment
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.lite.R

@Suppress("FunctionName", "UNCHECKED_CAST")
internal suspend fun AudienceControlToggleSuspend(f: AudienceControlFragment,
                                          isToChecked: Boolean,
                                          cellView: CellView) {
    TraceSection.begin("AudienceControlFragment@eb2f.onViewCreated\$4\$1\$1\$1")
    // With no view model yet, the trace section must still be closed before returning, or begin
    // and end would be unbalanced.
    val viewModel = f.viewModel.value ?: run { TraceSection.end("AudienceControlFragment@eb2f.onViewCreated\$4\$1\$1\$1"); return }
    viewModel.updateEnabled(isToChecked).onSuccess {
        val updateResponse = (it as BaseResponse)
        cellView.setLoading(false)
        val statusMsg = updateResponse.statusMsg
        // An empty server message shows no toast, but the event is still logged.
        if (statusMsg.isNotEmpty()) {
            val toast = ToastBuilder6(f)
            toast.setMessage(statusMsg)
            toast.show()
        }
        PaasEventTrackProxy
                .onEventV3(
                        "toggle_aac_switch",
                        mapOf("to_status" to if (isToChecked) "on" else "off")
                )
    }.onFailure {
        cellView.setLoading(false)
        val toast = ToastBuilder6(f)
        toast.setMessage(cellView.context.getString(R.string.byf))
        toast.show()
        PaasEventTrackProxy
                .onEventV3("display_aac_error_toast", mapOf<String, String>())
    }
    TraceSection.end("AudienceControlFragment@eb2f.onViewCreated\$4\$1\$1\$1")
}
