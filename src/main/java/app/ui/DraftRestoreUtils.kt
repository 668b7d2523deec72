/*
 * Restores drafts in one of two ways. restoreDraft either goes straight to the loading-dialog path
 * or, when the optimize constant is on, first runs the restore step list and lets its outcome
 * choose between a direct restore and a dialog restore. restoreDraftWithLoading is the shared
 * final call and runs on the main dispatcher. reportDialog records dialog events tagged with the
 * shared loadingId.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import java.lang.ref.WeakReference

/**
 * Helpers for restoring a draft.
 */
object DraftRestoreUtils {
    var loadingId = 0

    suspend fun restoreDraftWithLoading(
        params: DraftRestoreParams,
        loadingDialog: CreativeLoadingDialog?,
        dialogClose: CloseableLoadingDialog?,
        draftId: String,
    ) = CoroutineLauncher.withContext(CoroutineDispatchers.mainDispatcher) {
        // The shown callers fill one dialog argument and pass null for the other.
        RestoreWithLoadingLambda(params, loadingDialog, dialogClose, draftId).invoke(this)
    }

    /**
     * Data event reporting
     *
     * @param action Action to report
     */
    fun reportDialog(
        action: ActionKind,
    ) {
        // Nothing is reported while the feature flag is on, which is the same flag that makes
        // ShowLoadingAndRestoreLambda use the creative dialog.
        if (FeatureFlagHelper.isEnabled()) {
            return
        }

        LoadingEventReporter.showDialog(
            eventType = 1017,
            action = action,
            loadingStyle = LoadingStyle.DUAL_BALL,
            displayMode = CloseButtonMode.CLOSE_VISIBLE_5S,
            loadingId = loadingId,
        )
        // A close click is reported first and then followed by a DISMISS report; DISMISS itself
        // does not recurse.
        if (action == ActionKind.CLICK_CLOSE) {
            reportDialog(action = ActionKind.DISMISS)
        }
    }

    /**
     * Runs the restore steps first when the optimization is on; any step that does not pass
     * sends the restore through the loading dialog path.
     */
    suspend fun restoreDraft(
        params: DraftRestoreParams,
    ): Any? {
        val dialogId = ServiceLocator.get().configProvider().stringConfig().getString(15)
        params.draft.creation.imageAlbumData?.setAutoEnhanceOn(false) //android恢复图集草稿自动优化改为默认false
        // This is stored on the shared dialog factory before either restore path can build a
        // dialog.
        LoadingDialogFactory.currentDraftId = params.draft.draftId
        val optimizedFunction = ConstantHolder.restoreDraftOptimize.value
        if (!optimizedFunction) {
            return CoroutineLauncher.withContext(UiDispatcherHolder.dispatcher) {
                ShowLoadingAndRestoreLambda(params, dialogId).invoke(this)
            }
        } else {
            // Holding the context through a WeakReference keeps the steps from keeping it alive.
            val activityRef = WeakReference(params.restoreViewProxy.getContext())
            val lifecycleOwner: LifecycleOwner? = params.restoreViewProxy.getLifecycleOwner()
                ?: params.restoreViewProxy.getContext() as? LifecycleActivity
            val steps = DraftRestoreStepsFactory.createStepList(
                DraftRestoreStepParams(
                    activityRef, lifecycleOwner, null, params.draft, params.draft, null,
                ),
            )
            // all stops at the first step that returns false, so the later steps do not run; any
            // failure sets canCancel and sends the restore down the dialog path.
            val canCancel = !steps.all { step -> step.restore() }
            return CoroutineLauncher.withContext(UiDispatcherHolder.dispatcher) {
                RestoreDraftLambda(canCancel, params, dialogId).invoke(this)
            }
        }
    }

    /**
     * Returns at once; the result reaches the callback from a coroutine on a new UI-dispatcher
     * scope.
     */
    fun restoreDraftEvent(params: DraftRestoreParams, callback: DraftRestoreCallback) {
        CoroutineLauncher.launch(ScopeFactory.create(UiDispatcherHolder.dispatcher)) {
            RestoreCallbackLambda(callback, params).invoke(this)
        }
    }
}
