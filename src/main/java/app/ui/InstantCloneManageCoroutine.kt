/*
 * Runs when the manage panel initialises and reads the instant clone state on the work dispatcher.
 * Only when that state equals COMPLETED does it show a non-cancelable text sheet whose callback is
 * the panel's completeInstantClone.
 */
package app.ui

import com.mammon.audiosdk.enums.SAMICoreVopState
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

class InstantCloneManageCoroutine(private val panel: TtsPanelView) {
    suspend fun run() {
        TraceLogger.begin("TTSPanelColumnView@49d6.initInstantCloneManage\$2\$1")
        val clonePageStatus = withContext(CoroutineDispatchers.workContext) {
            InstantCloneManageState()
        }
        // Any other state leaves the panel as it is and shows nothing.
        if (clonePageStatus == SAMICoreVopState.COMPLETED.value) {
            val builder = TextSheetBuilder(panel.context).apply {
                cancelable = false
                setTitle(panel.context.getString(R.string.yoh))
                setMessage(panel.context.getString(R.string.yog))
                setCallback(panel::completeInstantClone)
            }
            TextSheetDialog(builder).show()
        }
        TraceLogger.end("TTSPanelColumnView@49d6.initInstantCloneManage\$2\$1")
    }
}
