/*
 * Handles the response to revoking one scope from an app's authorization in an
 * AuthAppInfoFragment. On success it removes that scope from struct, dismisses the loading dialog
 * and passes the changed struct to the model through updateAuthorized. On error it logs and calls
 * onRemoveFailed. On a minis page, both outcomes first report an event through the
 * IMinisApiService obtained from pluggableSpi. The report is skipped when that lookup returns
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import com.ss.android.ugc.aweme.setting.model.AuthScopeInfo
import com.ss.android.ugc.aweme.setting.model.AuthorizedStruct
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoFragment

class AuthRemoveScopeCallback(
    val info: AuthScopeInfo,
    val struct: AuthorizedStruct,
    val fragment: AuthAppInfoFragment
) : ScanObserver<BaseResponse> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: BaseResponse?) {
        // built but not logged
        "onRemoveAuthInfoScope, onSuccess:$t"
        if (fragment.isMinisPage) {
            val minisParams = EventParams()
            val activity = fragment.activity
            minisParams.putSanitized(
                "background",
                if (activity != null && !AppStateUtils.isForeground(activity)) "1" else "0"
            )
            minisParams.putSanitized("click_type", "1")
            minisParams.putSanitized("action", "1")
            minisParams.putSanitized("result", "1")
            minisParams.putSanitized("minis_id", AuthAppInfoFragment.minisId)
            minisParams.putString(
                "enter_from",
                fragment.activity?.intent?.let {
                    try {
                        it.extras
                    } catch (ignored: Exception) {
                        null
                    }
                }?.getString("enter_from")
            )
            pluggableSpi(IMinisApiService::class.java)?.showDialog(
                minisParams,
                "tm_data_privacy_page_click"
            )
        }
        // Drops every scope whose name equals info.name, not only the first one. A null scope list
        // stays null. The struct is changed in place and is the same object handed to
        // updateAuthorized.
        struct.authorizedScopes =
            struct.authorizedScopes?.filter { it.name != info.name }
        // The loading dialog is dismissed before the model update, so it closes even when the
        // model then redraws the page.
        fragment.loadingView().dismissDialog()
        // update struct
        fragment.model.updateAuthorized(struct, null)
    }

    override fun onError(e: Throwable?) {
        AppLog.e("appauth-AuthAppInfoFragment", "onRemoveAuthInfoScope, onError:$e")
        if (fragment.isMinisPage) {
            val minisParams = EventParams()
            val activity = fragment.activity
            minisParams.putSanitized(
                "background",
                if (activity != null && !AppStateUtils.isForeground(activity)) "1" else "0"
            )
            // Failure reports click_type "2", empty action and result "0". Success reports "1" for
            // all three.
            minisParams.putSanitized("click_type", "2")
            minisParams.putSanitized("action", "")
            minisParams.putSanitized("result", "0")
            minisParams.putSanitized("minis_id", AuthAppInfoFragment.minisId)
            minisParams.putString(
                "enter_from",
                fragment.activity?.intent?.let {
                    try {
                        it.extras
                    } catch (ignored: Exception) {
                        null
                    }
                }?.getString("enter_from")
            )
            pluggableSpi(IMinisApiService::class.java)?.showDialog(
                minisParams,
                "tm_data_privacy_page_click"
            )
        }
        // Runs for every error, after any minis event has been reported.
        fragment.onRemoveFailed()
    }
}
