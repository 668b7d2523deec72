/*
 * RESET_MOBILE is a wallet step that resets the phone number for a session and reports SUCCESS,
 * with a null message, or FAIL through the callback. realExecute only delegates to doResetPhone,
 * which is public on an open class. execute opens the common step page through the router instead
 * of calling the API. Success checks, error messages and exception mapping work the same way as in
 * CreateMobileStep.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse
import com.ss.android.ugc.aweme.biz.wallet.biz.commonpage.WalletCommonStepFragment
import com.ss.android.ugc.aweme.component.phone.PhoneApi
import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi
import com.ss.android.ugc.tiktok.lite.R
import unnamed.PipoPaRetrofitRefactorConfigSettings

open class ResetPhoneStep(
    val sessionKey: String,
    val statPageId: () -> String
) : StepBase() {

    override val name: String
        get() = "RESET_MOBILE"

    override suspend fun realExecute(activity: HostActivity, callback: StepResultCallback) {
        doResetPhone(callback)
    }

    override fun execute(activity: HostActivity, chain: WalletStepChain, name: String) {
        val pnsPageId = WalletCommonStepFragment._pnsPageId
        WalletStepRouter.openCommonStep(
            activity, "RESET_MOBILE", sessionKey, ResetMobileStepCallback(chain, name)
        )
    }

    suspend fun doResetPhone(callback: StepResultCallback) {
        try {
            // The setting is read on every call. A null or false useNewFlow selects the phone API
            // path.
            val setting = PipoPaRetrofitRefactorConfigSettings.getConfig()

            // The new flow goes through the account API, the old one through the phone API.
            val response: ApiResponse<*> = if (setting.useNewFlow == true) {
                val api = PipoAccountApi.createApi(
                    PipoSessionHelper.getSessionToken(sessionKey)
                )
                // The new flow passes the legacy token, or an empty string if it is absent,
                // together with the encrypted PIN value as call arguments.
                api.resetPhoneNumber(
                    PipoSessionHelper.getLegacyToken(sessionKey) ?: "",
                    PinEncryptor.encrypt(sessionKey)
                )
            } else {
                // The old flow gives the tokens and the session key to the API factory, then calls
                // reset with no arguments.
                val api = PhoneApi.createPhoneApi(
                    PipoSessionHelper.getSessionToken(sessionKey),
                    PipoSessionHelper.getLegacyToken(sessionKey) ?: "",
                    sessionKey
                )
                api.resetPhoneNumber()
            }

            val data = response.body as BaseResponse
            if (response.isSuccess() && data.isSuccess()) {
                callback.deliver(StepResultStatus.SUCCESS, null)
            } else {
                // errorContent comes from the body only after a successful transport. Otherwise
                // the message is null.
                val errorMsg = if (response.isSuccess()) (response.body as BaseResponse).errorContent else null
                callback.deliver(StepResultStatus.FAIL, errorMsg)
            }
        } catch (e: Exception) {
            // An unavailable network gets its own localized string, and every other exception gets
            // a generic one.
            val errorMsg = when (e) {
                is NetworkUnavailableException -> {
                    PipoServices.getContext().applicationContext.getString(R.string.hj4)
                }
                else -> {
                    PipoServices.getContext().applicationContext.getString(R.string.hj1)
                }
            }
            callback.deliver(StepResultStatus.FAIL, errorMsg)
        }
    }
}
