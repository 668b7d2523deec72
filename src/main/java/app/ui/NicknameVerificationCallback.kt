/*
 * Reacts to a nickname verification response by enabling nickname editing, showing a toast or
 * showing a confirm dialog. An empty response sets editNicknameViewState to ViewListener and
 * clears sync. A certified one does the same when the MtCertChecker check fails or its strings are
 * missing. Certifying, certified-again and updating states only show toasts. A certified response
 * that passes the check shows a dialog whose positive button goes to DialogClickHandler, leaving
 * state untouched.
 */
package app.ui

import com.bytedance.android.livesdk.util.GlobalContext
import com.ss.android.ugc.aweme.setting.verification.VerificationResponse
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNamesViewModel
import com.ss.android.ugc.tiktok.lite.R

class NicknameVerificationCallback(private val viewModel: EditProfileNamesViewModel) :
    VerificationCallback() {
    override fun onSuccess(response: VerificationResponse) {
        ProfileLog.info("ProfileEdit_Nickname", "onSuccess verificationNickname.")
        // Branches are tried in order, so a response matching none of them only produces the log
        // line.
        if (response.isEmpty()) {
            viewModel.setState { copy(editNicknameViewState = ViewListener, sync = null) }
        } else if (response.isCerting() || response.isCertedAgain()) {
            val toast = ToastBuilder(AppContextHolder.getContext())
            toast.setText(ResourceUtils.getString(R.string.r9h))
            toast.show()
        } else if (response.isCerted()) {
            val mtCertCheckMoreSecureResult = MtCertChecker.check()
            if (mtCertCheckMoreSecureResult) {
                val title = ResourceUtils.getString(R.string.r9f)
                val message = ResourceUtils.getString(R.string.r9e)
                if (title != null && message != null) {
                    // The dialog is built from the application context rather than from an
                    // activity.
                    val context = GlobalContext.getApplicationContext()
                    val builder = AlertDialogBuilder(context)
                    builder.message = message
                    builder.title = title
                    builder.setPositiveButton(R.string.r9g, DialogClickHandler(viewModel, 0), false)
                    builder.setNegativeButton(R.string.ek3, null, false)
                    ConfirmDialog(builder).show()
                    return
                }
            }
            viewModel.setState { copy(editNicknameViewState = ViewListener, sync = null) }
        } else if (response.isUpdating()) {
            ProfileLog.info("ProfileEdit_Nickname", "isUpdating verificationNickname.")
            val toast = ToastBuilder(AppContextHolder.getContext())
            toast.setText(ResourceUtils.getString(R.string.r9i))
            toast.show()
        }
    }

    override fun onError() {
        ProfileLog.info("ProfileEdit_Nickname", "onError verificationNickname.")
    }
}
