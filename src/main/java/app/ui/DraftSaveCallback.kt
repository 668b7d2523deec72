/*
 * Implements ExitHandler so that, when a draft save finishes, it reports the result to EditTracker
 * with the controller's publish model (1 for success, 0 for failure) and then posts a wrapper
 * around onSuccess or onFailure to the main thread with zero delay.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlin.jvm.internal.AwS534S0100000_7

class DraftSaveCallback(
    private val controller: EditExitController,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : ExitHandler {
    /**
     * No per-draft callback is offered to the caller.
     */
    override fun getDraftCallback(): ((AwemeDraft) -> Unit)? {
        return null;
    }

    override fun onSaveSuccess(result: DraftResult) {
        val input = controller.publishModel;
        EditTracker.reportSaveDraftResult(1, input, "video_edit_page", false, false);
        MainThreadExecutor.postDelayed(0L, AwS534S0100000_7(onSuccess, 413));
    }

    override fun onSaveFailure(result: DraftResult) {
        val input = controller.publishModel;
        EditTracker.reportSaveDraftResult(0, input, "video_edit_page", false, false);
        MainThreadExecutor.postDelayed(0L, AwS534S0100000_7(onFailure, 412));
    }
}
