/*
 * CREATE_MOBILE is a wallet step that calls the account API to create a mobile binding for the
 * session and reports SUCCESS or FAIL through the callback. execute does not call the API itself.
 * It opens the common step page through the router, with a callback bound to the chain and the
 * step name. Every outcome, including thrown exceptions, ends in exactly one deliver call.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse
import com.ss.android.ugc.aweme.biz.wallet.biz.commonpage.WalletCommonStepFragment
import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi
import com.ss.android.ugc.tiktok.lite.R

class CreateMobileStep(
    val sessionKey: String,
    val statPageId: () -> String
) : StepBase() {

    override val name: String
        get() = "CREATE_MOBILE"

    override suspend fun realExecute(activity: HostActivity, callback: StepResultCallback) {
        try {
            val repository = MobileRepositoryProvider().repository
            val encryptedPasswd = PinEncryptor.encrypt(sessionKey)

            val api = PipoAccountApi.createApi(
                PipoSessionHelper.getSessionToken(sessionKey)
            )
            // A missing legacy token is sent as an empty string instead of stopping the step.
            val response = api.createMobile(
                PipoSessionHelper.getLegacyToken(sessionKey) ?: "",
                encryptedPasswd
            )

            val data = response.body as BaseResponse
            // Success requires both the transport result and the body's own status to report
            // success.
            if (response.isSuccess() && data.isSuccess()) {
                callback.deliver(StepResultStatus.SUCCESS, "")
            } else {
                // The body's errorContent is passed on only when the transport succeeded. A
                // transport failure gives a null message.
                val errorMsg = if (response.isSuccess()) (response.body as BaseResponse).errorContent else null
                callback.deliver(StepResultStatus.FAIL, errorMsg)
            }
        } catch (e: Exception) {
            // Exceptions become a localized message, with one string for an unavailable network
            // and another for any other error.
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

    override fun execute(activity: HostActivity, chain: WalletStepChain, name: String) {
        val pnsPageId = WalletCommonStepFragment._pnsPageId
        WalletStepRouter.openCommonStep(
            activity, "CREATE_MOBILE", sessionKey, CreateMobileStepCallback(chain, name)
        )
    }
}
