/*
 * A publish-check step that shows the privacy confirmation dialog when the compliance service
 * requires it. It holds the chain pending until the user confirms or dismisses the dialog.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider

class PrivacyConfirmationChecker(
    val checkType: Int?,
    val activity: HostActivity,
    val source: String,
    val skipDialog: Boolean
) : Deferred2<Unit>() {

    override val name: String
        get() = PublishCheckKeys.PRIVACY_CONFIRMATION_CHECK.value.second as String

    override fun check(chain: CheckChain) {
        // Reset at the start of each run so that a dialog type left from an earlier run is not
        // taken as still showing.
        PublishDialogState.instance.currentDialog = null

        // no check type, type 1 and type 4 go on without the dialog
        if (checkType != null && checkType != 1 && checkType != 4 && ComplianceServiceProvider.privacyService()
                .isPrivacyConfirmationRequired() && !skipDialog
        ) {
            // Recorded so that the sensitive title checker skips its own dialog while this one is
            // up.
            PublishDialogState.instance.currentDialog = DialogType.PRIVACY_DIALOG
            chain.pending(this)
            ComplianceServiceProvider.privacyService()
                .showPrivacyConfirmDialog(
                    activity,
                    null,
                    source,
                    {
                        chain.proceed(this)
                    },
                    {
                        chain.cancel()
                    }
                )
        } else {
            chain.proceed(this)
        }
    }

}
