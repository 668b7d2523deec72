/*
 * Handles template actions for the push entry. Outside an error state, back behaves exactly like
 * confirm: it confirms the loading state and then finishes the page, in a coroutine on the scene's
 * lifecycle scope.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 推送场景下的动作事件监听器
 */
internal class I2VPushActionListener(
    private val delegate: I2VMagicLoadingScene
) : TemplateActionListener {

    override fun onClickBack() {
        // An error-state back shows a dialog whose retry re-requests the page and whose cancel
        // finishes it. Returning here prevents the fall-through to onClickConfirm.
        if (delegate.isErrorState()) {
            delegate.showErrorDialog(
                onRetry = { delegate.requestPageRetry() },
                onCancel = { delegate.finishPage() }
            )
            return
        }
        onClickConfirm()
    }

    override fun onClickConfirm() {
        delegate.lifecycleScope.launch {
            TraceSection.begin(
                "I2VMagicTaskLoadingScene\$I2VDelegateFromPush@e5dc.onClickConfirm\$1"
            )
            delegate.loadingState.confirmAction()
            delegate.finishPage()
            TraceSection.end(
                "I2VMagicTaskLoadingScene\$I2VDelegateFromPush@e5dc.onClickConfirm\$1"
            )
        }
    }

    override fun onLaunchCreation() {
        // Passes 7, where the draft listener passes 9.
        delegate.launchCreationTask(7)
    }
}
