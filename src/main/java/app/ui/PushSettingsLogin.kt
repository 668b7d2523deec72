/*
 * Renders the email push-setting cell and, on each composition, handles the one-shot email action
 * in the view model's login state. The three handled actions show a bind dialog, check whether an
 * email was bound after that dialog, or enter the email page. Each one ends by sending
 * ResetEmailAction. Two remembered states connect the branches: the dialog's bind callback sets a
 * flag that CHECK_EMAIL consumes, and the created dialog is cached for later SHOW_POP actions. The
 * cell takes its title, subtitle and enabled flag from the holder and uses a remembered click
 * action.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import X.AccountProxy
import X.ActivityUtils
import X.DialogHelper2
import X.DialogRecorder
import X.EmailBindDialog
import X.EmailBindDialogListener
import X.EmailCellClickAction
import X.EmailCellEndContent
import X.EmailCellHolder
import X.EmailLoginAction
import X.EmailNotificationHelper
import X.EventLogger13
import X.EventParams3
import X.PushSettingCell
import X.PushSettingsLoginState
import X.ResetEmailAction
import X.TopActivityProvider
import X.UserService
import X.collectViewModelState

@Composable
fun PushSettingsLogin(
    context: Context,
    holder: EmailCellHolder,
    viewModel: PushSettingsLoginVM,
    saveSetting: Boolean = false
) {

    // This returns before any remember call or state collection, so no email action is handled
    // while the cell is hidden.
    if (!holder.visible) return

    // set by the bind dialog's callback
    var openEmailDialog = remember {
        mutableStateOf(false)
    }

    // bind dialog, kept once created
    var lastClickedUserSetting = remember {
        mutableStateOf<EmailBindDialog?>(null)
    }
    // The cast throws ClassCastException if the collected state is not a PushSettingsLoginState.
    val currentState = collectViewModelState(viewModel, null).value as PushSettingsLoginState
    when (currentState.emailAction) {
        // show the popup
        EmailLoginAction.SHOW_POP -> {
            var dialog = lastClickedUserSetting.value
            // A dialog is built only when none is cached. A missing top activity record, activity
            // or valid activity leaves it null, so nothing is shown, but the tracking event below
            // still fires.
            if (dialog == null) {
                val onEmailBind: () -> Unit = { openEmailDialog.value = true }
                var created: EmailBindDialog? = null
                val topActivityRecord = TopActivityProvider.getTopActivityRecord()
                if (topActivityRecord != null) {
                    val activity = topActivityRecord.getActivity()
                    if (activity != null) {
                        val validActivity = ActivityUtils.findValidActivity(activity)
                        if (validActivity != null) {
                            val bindDialog = EmailBindDialog(validActivity)
                            bindDialog.listener = EmailBindDialogListener(validActivity, onEmailBind)
                            created = bindDialog
                        }
                    }
                }
                dialog = created
                if (dialog != null) {
                    // Only a successfully created dialog is cached, so the next SHOW_POP tries
                    // creation again after a failure.
                    lastClickedUserSetting.value = dialog
                }
            }
            if (dialog != null) {
                // show the dialog
                dialog.show()
                // After show, the same dialog is passed in turn to the three popup hooks.
                DialogHelper2.onShow(dialog)
                PopupMonitorServiceImpl.onPopupShow(dialog)
                DialogRecorder.record(dialog)
            }
            // track
            val params = EventParams3()
            // This event is logged whether or not a dialog could be shown.
            params.putSanitized("page_name", "notification_setting_page")
            params.putSanitized("exp_name", "email_notification_phase2")
            EventLogger13.trackEventAll("show_email_bind_popup_page", params.params)
            // clear the login state in the viewmodel
            viewModel.sendIntent(ResetEmailAction)
        }
        EmailLoginAction.CHECK_EMAIL -> {
            // The branch acts only after the dialog's bind callback set the flag.
            // TextUtils.isEmpty is true for null or "", so onEmailBound runs only for a non-empty
            // email, and the flag is cleared either way.
            if (openEmailDialog.value) {
                val email = (AccountProxy.userService() as UserService).curUser.email
                if (!TextUtils.isEmpty(email)) {
                    EmailNotificationHelper.onEmailBound()
                }
                openEmailDialog.value = false
            }
            // clear the login state in the viewmodel
            viewModel.sendIntent(ResetEmailAction)
        }
        // enter page
        EmailLoginAction.ENTER_PAGE -> {
            EmailNotificationHelper.enterEmailNotificationPage()
            // clear the login state in the viewmodel
            viewModel.sendIntent(ResetEmailAction)
        }
        else -> {}
    }

    val title = holder.title
    // A null subtitle is shown as an empty string.
    val subtitle = holder.subtitle ?: ""
    val enabled = holder.enabled

    // Keyed on all four inputs, so the click action is rebuilt whenever saveSetting, holder,
    // context or viewModel changes.
    val onClick = remember(saveSetting, holder, context, viewModel) {
        EmailCellClickAction(saveSetting, holder, context, viewModel)
    }
    PushSettingCell(
        title = title,
        subtitle = subtitle,
        enabled = enabled,
        onClick = onClick,
    ) {
        // The trailing content of the cell is derived from the same holder.
        EmailCellEndContent(holder)
    }
}
