/*
 * Saves a draft when run, logging the user in first if needed. saveDraft builds the save action
 * before checking the account, so the same action runs either at once or, through
 * LoginResultCallback, only after login succeeds.
 */
package app.ui

import kotlin.jvm.internal.AwS534S0100000_7

class DraftSaveTask(
    private val controller: CreationUploader,
    private val creationId: String,
    private val draftKey: String,
    private val onSuccess: () -> Unit,
    private val onCancel: () -> Unit,
    private val quitAfterSave: Boolean,
) : Runnable {
    override fun run() {
        TraceLogger.begin("EditExitController@7e76.saveDraftWithNewCreationIdAndQuit\$1")
        try {
            saveDraft()
        } catch (throwable: Throwable) {
            // Throwables the filter calls ignorable are dropped, so the end trace marker still
            // runs; any other throwable is rethrown and the end marker is skipped.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("EditExitController@7e76.saveDraftWithNewCreationIdAndQuit\$1")
    }

    private fun saveDraft() {
        val saveDraftAction =
            SaveDraftAction2(
                controller,
                draftKey,
                creationId,
                onCancel,
                onSuccess,
                quitAfterSave,
            )
        val resultCallback =
            AwS534S0100000_7(
                onCancel,
                410,
            )
        val hostActivity = controller.hostActivity

        if (ServiceLocator30.getInstance().getAccountService().isLogin()) {
            saveDraftAction()
            return
        }

        // The save is deferred to the callback: login success runs saveDraftAction, and login
        // cancel runs resultCallback instead.
        LoginService.login(
            hostActivity,
            creationId,
            "click_save_draft_popup",
            LoginResultCallback(saveDraftAction, resultCallback),
        )
    }
}
