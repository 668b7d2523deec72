/*
 * Shows the restore dialog as an in-app banner for message type 1000 and logs when it is shown and
 * dismissed. createBanner stores the controller, points the dialog's dismiss action at it and arms
 * actionHandled. onPushFailed then reports the tap result to onAction at most once per banner. It
 * logs why the banner went away and hands the handler to onDismissed.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.utils.ActivityStack

internal class RestoreDialogPushHandler(
    private val dialogState: PushDialogConfig,
    private val isRestoreFlow: Boolean,
    private val onDismissed: (RestoreDialogPushHandler) -> Unit,
    private val onAction: (Boolean, () -> Unit) -> Unit,
) : EmptyAlveVexListener(), AlveVexHandler4 {

    /**
     * This starts true so onAction is not called before a banner exists; createBanner clears it
     * and the next onPushFailed sets it again.
     */
    private var actionHandled = true
    private var windowController: AlveVexWindowController? = null

    override val acceptedTypes: IntArray
        get() = intArrayOf(1000)

    override fun logShown(message: AlveVexMessage) {
        ServiceManager.get().getService(IExternalService::class.java).abnormalExitLogService().logRestoreDialogShow(isRestoreFlow)
    }

    override fun matches(type: Int, message: AlveVexMessage): Boolean = false

    override fun isValid(message: AlveVexMessage): Boolean = true

    override fun isNewUserJourney(message: AlveVexMessage): Boolean {
        // A NewUserJourneyActivity on top means new-user onboarding is showing.
        val top = ActivityStack.getTopActivity() ?: return false
        return "com.ss.android.ugc.aweme.journey.NewUserJourneyActivity" == top.localClassName
    }

    override fun canShow(message: AlveVexMessage): Boolean {
        return true
    }

    override fun createBanner(controller: AlveVexController, message: AlveVexMessage): CustomAlveVexBanner {
        windowController = controller
        dialogState.setDismissAction { controller.dismiss() }
        actionHandled = false
        return CustomAlveVexBanner(0, dialogState)
    }

    override fun onPushAction(action: Int, message: AlveVexMessage) {
    }

    override fun onPushFailed(message: AlveVexMessage, reason: Boolean, result: String) {
        if (!actionHandled) {
            actionHandled = true
            // onAction receives whether the dialog was tapped, plus an empty completion callback.
            onAction(dialogState.tapped) {}
        }

        // A tap takes precedence over a swipe, then over the close button. A tapped banner reports
        // "tap" even when reason is true. With no tap, reason false and no close click, it reports
        // "auto_dismiss".
        val dismissReason = when {
            dialogState.tapped -> "tap"
            reason -> "swipe"
            else -> if (dialogState.clickedClose) "clickx" else "auto_dismiss"
        }

        ServiceManager.get().getService(IExternalService::class.java).abnormalExitLogService()
            .logRestoreDialogDismiss(dismissReason, isRestoreFlow)

        onDismissed(this)
    }
}
