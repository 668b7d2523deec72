/*
 * Emits the feedback model paired with its result callback on the view model's dialog flow.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel
import com.ss.android.ugc.aweme.pns.agegate.viewmodels.PNSContainerViewModel

suspend fun PnsDisplayDialogBlock(model: PNSContainerViewModel, feedback: PNSFeedbackModel, onResult: (Int) -> Unit) {
    TraceSection.begin("PNSContainerViewModel@6138.displayDialog$2")
    // Sending the callback with the model lets whoever collects the flow report the dialog's
    // result.
    model.dialogFlow.emit(Pair(feedback, onResult))
    TraceSection.end("PNSContainerViewModel@6138.displayDialog$2")
}
