/*
 * Handles the finish tap on the clone view, debounced with 300 as the first argument. On the
 * finish page it reads the clone state on the work dispatcher and shows the exit dialog unless
 * that state equals COMPLETED. Otherwise, and on every other page, it tracks a stop event, closes
 * the panel and sets finishPending.
 */
package app.ui

import android.view.View
import com.mammon.audiosdk.enums.SAMICoreVopState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FinishClickListener(private val view: InstantCloneView) : DebouncedClickListener(300, true) {
    override fun onClick(view: View) {
        if (this.view.page == "finish_page") {
            this.view.coroutineScope.launch(IoDispatcher.dispatcher) {
                TraceLogger.begin("InstantVoiceCloneView@888c.show\$1\$2\$1")
                val clonePageStatus = withContext(CoroutineDispatchers.workContext) {
                    ShowStateSecondCoroutine()
                }
                if (clonePageStatus != SAMICoreVopState.COMPLETED.value) {
                    this@FinishClickListener.view.showExitDialog()
                } else {
                    val currentPage = this@FinishClickListener.view.page
                    val fragment = this@FinishClickListener.view.recordFragment
                    // Without a recordFragment, the stop event reports recordState 1.
                    AgreementTracker.trackStop(fragment?.recordState ?: 1, currentPage)
                    this@FinishClickListener.view.instantClonePanelAbility?.closePanel()
                    this@FinishClickListener.view.finishPending = true
                }
                TraceLogger.end("InstantVoiceCloneView@888c.show\$1\$2\$1")
            }
        } else {
            // Other pages skip the state check and finish at once.
            val currentPage = this.view.page
            val fragment = this.view.recordFragment
            AgreementTracker.trackStop(fragment?.recordState ?: 1, currentPage)
            this.view.instantClonePanelAbility?.closePanel()
            this.view.finishPending = true
        }
    }
}
