/*
 * Reports and reacts to the discard-generation dialog on the results panel. A discard-popup event
 * is sent whenever a panel state is present. If results are not yet ready, an error-toast event
 * follows and a toast action is launched on an IO-dispatcher scope.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem

suspend fun discardGenerationDialogJob(
    assem: MixStudioResultsBaseAssem,
    context: Fragment,
    perfContext: Context
) {
    TraceLogger.begin("MixStudioResultsBaseAssem@327b.discardGenerationDialog\$1\$2\$1\$1")
    
    val currentState = assem.panelStateLazy.value as AliveButtonListener?
    if (currentState != null) {
        val oro = assem.getBaseVM().getReportContext()
        val mappedType = ImagineStudioReport.mapElementType(currentState)
        ImagineStudioReport.reportDiscardResultsPopup(oro, mappedType, ReportSource.DISCARD)
    }
    
    if (!assem.getResultsVM().checkResultsReady()) {
        // Panel state is read afresh rather than reused, so a null state skips only the error
        // report, not the toast launch.
        val currentState2 = assem.panelStateLazy.value as AliveButtonListener?
        if (currentState2 != null) {
            val oro2 = assem.getBaseVM().getReportContext()
            val mappedType2 = ImagineStudioReport.mapElementType(currentState2)
            ImagineStudioReport.reportResultPanelErrorToast(
                oro2,
                mappedType2,
                AppendStickerAction.DOWNLOAD_STICKER,
                FavoriteFailReason.UPDATE_VISIBILITY
            )
        }
        
        // A new scope is created on each call that reaches this branch.
        val scope = CoroutineScopeFactory.createScope(IoDispatcher.ioDispatcher)
        val action = ShowDiscardGenerationToastAction(context, perfContext, null)
        CoroutineLauncher.launch(scope, null, null, action, 3)
    }
    
    TraceLogger.end("MixStudioResultsBaseAssem@327b.discardGenerationDialog\$1\$2\$1\$1")
}
