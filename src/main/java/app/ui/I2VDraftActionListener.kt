/*
 * Handles template actions for the draft-box entry. In an error state, back shows a retry or
 * cancel dialog; otherwise it returns home. Confirm starts a coroutine on the scene's lifecycle
 * scope.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 草稿箱模板动作监听器
 */
internal class I2VDraftActionListener(
    private val delegate: I2VMagicLoadingScene
) : TemplateActionListener {

    override fun onClickBack() {
        // In the error state the dialog decides: retry re-requests the page and cancel returns
        // home. The early return stops the plain returnToHome below from also running.
        if (delegate.isErrorState()) {
            delegate.showErrorDialog(
                onRetry = { delegate.requestPageRetry() },
                onCancel = { delegate.returnToHome() }
            )
            return
        }
        delegate.returnToHome()
    }

    override fun onClickConfirm() {
        // Tied to the scene's lifecycle scope, so it is cancelled with that lifecycle; home is
        // reached only after confirmAction returns.
        delegate.lifecycleScope.launch {
            TraceSection.begin(
                "I2VMagicTaskLoadingScene\$I2VDelegateFromDraft@e575.onClickConfirm\$1"
            )
            delegate.loadingState.confirmAction()
            delegate.returnToHome()
            TraceSection.end(
                "I2VMagicTaskLoadingScene\$I2VDelegateFromDraft@e575.onClickConfirm\$1"
            )
        }
    }

    override fun onLaunchCreation() {
        delegate.launchCreationTask(9)
    }
}
