/*
 * Suspends while collecting the assem's current task-status flow into an EmitCollector bound to
 * the view and assem, inside a trace section.
 */
package app.ui

import android.view.View
import Y.EmitCollector
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageAssem

class MixStudioStatusCollector(
    private val view: View,
    private val assem: MixStudioGeneratingPageAssem
) {
    suspend fun collectStatus() {
        TraceSection.begin("MixStudioGeneratingPageAssem@b2f1.onViewCreated\$7")
        val flow = assem.bottomMargin.value?.taskStatus
        // A null value or taskStatus closes the trace and returns without collecting anything.
        if (flow == null) {
            TraceSection.end("MixStudioGeneratingPageAssem@b2f1.onViewCreated\$7")
            return
        }
        flow.collect(EmitCollector(view, assem, 11))
    }
}
