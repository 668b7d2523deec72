/*
 * Builds and shows a confirmation dialog from run(), titled and worded from two string resources.
 * The cancel action is built from callback and the code 412. RecreateConfirmAction receives the
 * activity, callback, service, platform, scene, state, request JSON and the cancelable flag, and
 * it is attached through DialogUtils.prepare before DialogShower3 shows the dialog.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService
import com.ss.android.ugc.tiktok.lite.R

class RecreateConfirmationPopup(
    private val activity: Activity,
    private val callback: AuthCallback2,
    private val service: CredentialManagerService,
    private val platform: String,
    private val scene: String,
    private val state: String,
    private val requestJson: String
) : Runnable {

    /**
     * Fixed at true and passed on to RecreateConfirmAction.
     */
    private val cancelable = true

    fun showRecreatePopup() {
        val dialog = AlertDialogBuilder(activity)
        dialog.setTitle2(activity.getString(R.string.m_g))
        dialog.setMessage(activity.getString(R.string.m_d))
        val cancelAction = ActionLambda9(callback, 412)
        val confirmAction =
            RecreateConfirmAction(
                activity,
                callback,
                service,
                platform,
                scene,
                state,
                requestJson,
                cancelable
            )
        dialog.setCancelAction(cancelAction)
        DialogUtils.prepare(dialog, confirmAction)
        DialogShower3(dialog).show()
    }

    override fun run() {
        TraceSection.begin("CredentialManagerService@16d5.showRecreateConfirmationPopUp\$1")
        try {
            this.showRecreatePopup()
        } catch (e: Throwable) {
            // Throwables that ExceptionFilter reports as ignorable are swallowed, so run still
            // reaches TraceSection.end. All others are rethrown.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceSection.end("CredentialManagerService@16d5.showRecreateConfirmationPopUp\$1")
    }
}
