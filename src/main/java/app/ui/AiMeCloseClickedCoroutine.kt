/*
 * Emits one Unit on the view model's events stream to signal a close click, inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabModuleViewModel

suspend fun aiMeCloseClickedCoroutine(model: AiMeTabModuleViewModel) {
    TraceSection.begin("AiMeTabModuleViewModel@64c4.closeClicked\$1"); model.events.emit(Unit); TraceSection.end("AiMeTabModuleViewModel@64c4.closeClicked\$1")
}
