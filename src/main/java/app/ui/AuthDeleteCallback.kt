/*
 * Handles the result of deleting the authorization for one client key shown in an
 * AuthAppInfoFragment. On success it updates the fragment's model state, then either finishes the
 * activity or refreshes the page, depending on isFinishOnDelete. On error it logs and calls
 * onRemoveFailed. On a minis page, both outcomes first build an EventParams set and pass it to
 * IMinisApiService.showDialog under "tm_data_privacy_page_click". On success this report happens
 * only on the finishing path.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoFragment

class AuthDeleteCallback(
    val fragment: AuthAppInfoFragment,
    val clientKey: String
) : ScanObserver<DeleteAuthorizationsResponse> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: DeleteAuthorizationsResponse?) {
        // built but not logged
        "onDelete, onSuccess:$t"
        val model = fragment.model
        "setStateAfterDelete, clientKey:$clientKey"
        // The model is told about the removal before the finish-or-refresh branch, so its state
        // already reflects the deletion when the page closes or reloads.
        model.setState { setStateAfterDelete(clientKey) }
        if (fragment.isFinishOnDelete) {
            if (fragment.isMinisPage) {
                val minisParams = EventParams()
                val activity = fragment.activity
                // "background" is "1" only when the fragment still has an activity and the app is
                // not in the foreground. A detached fragment reports "0".
                minisParams.putSanitized(
                    "background",
                    if (activity != null && !AppStateUtils.isForeground(activity)) "1" else "0"
                )
                minisParams.putSanitized("click_type", "1")
                minisParams.putSanitized("action", "1")
                minisParams.putSanitized("result", "1")
                minisParams.putSanitized("minis_id", AuthAppInfoFragment.minisId)
                // Any exception while reading the launching intent's extras is swallowed, and a
                // missing activity, intent or extras has the same effect, so enter_from is passed
                // as null.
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
                ServiceManager.get().getService(IMinisApiService::class.java).showDialog(
                    minisParams,
                    "tm_data_privacy_page_click"
                )
            }
            // The event is sent before finishing. With no attached activity, nothing is finished.
            fragment.activity?.finish()
        } else {
            fragment.refreshPage()
        }
    }

    override fun onError(e: Throwable?) {
        AppLog.e("appauth-AuthAppInfoFragment", "onDelete, onError:$e")
        if (fragment.isMinisPage) {
            val minisParams = EventParams()
            val activity = fragment.activity
            minisParams.putSanitized(
                "background",
                if (activity != null && !AppStateUtils.isForeground(activity)) "1" else "0"
            )
            minisParams.putSanitized("click_type", "1")
            // A failed delete reports an empty action and result "0", while click_type stays "1"
            // as on success.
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
            ServiceManager.get().getService(IMinisApiService::class.java).showDialog(
                minisParams,
                "tm_data_privacy_page_click"
            )
        }
        // Runs for every error, whether or not an event was reported.
        fragment.onRemoveFailed()
    }
}
