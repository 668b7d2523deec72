/*
 * Sends the entered phone number to the account API's confirm-register call, then switches to the
 * main thread to apply the result to the view model. The view model supplies the request fields
 * and takes the outcome. A usable success stores the response and verify info in its state. Any
 * other outcome, including a thrown exception, is reported and passed to loadPhoneRules as an
 * error message.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.component.phone.PhoneNumberVM
import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhoneConfirmActionCoroutine(private val viewModel: PhoneNumberVM,private val params:Map<String,String>) {
    suspend operator fun invoke() {
        // This label must match the one passed to TraceSection.end at the bottom so the traced
        // section closes.
        TraceSection.begin("PhoneNumberVM@a690.confirmAction\$2")
        try {
            val response = PipoAccountApi.createApi(PipoSessionHelper.getSessionToken(viewModel.phoneNumberState.phone))
                .confirmRegisterMobile(
                    PipoSessionHelper.getLegacyToken(viewModel.phoneNumberState.phone) ?: "",
                    PinEncryptor.encryptToJsonObject(viewModel.phoneNumberState.phone)?.apply {
                        // Only the exact fill type "local_phone_auto_fill" maps to SIM_Card; any
                        // other value, null included, is sent as Manual_Input.
                        val inputType = if (viewModel.fillType == "local_phone_auto_fill") "SIM_Card" else "Manual_Input"
                        put("input_type", inputType)
                    }?.toStringOf() ?: "",
                    "${viewModel.mobileCode}-${viewModel.phoneNumber}",
                    viewModel.run {
                        // The region is the first item whose alpha2 and mobile code both equal the
                        // view model's current values; if none matches, an empty string is sent.
                        regionCodeItems.firstOrNull {
                            TextUtils.equals(it.alpha2, regionAlpha2) && TextUtils.equals(it.mobileCode, mobileCode)
                        }?.alpha2
                    } ?: "",
                    null
                )
            // The result is handled on the main thread
            withContext(Dispatchers.Main) {
                // Both the transport status and a body resultCode of "success" are needed before
                // the data is read.
                if (response.isSuccessful() && response.body.resultCode == "success") {
                    // A success result is still handled as an error unless the verify info passes
                    // check or a pop-out is present.
                    if(response.body.data.verifyInfo.check() || response.body.data.popOutInfo != null){
                        // Null code and message record this fill-in as having no error.
                        viewModel.reportFillInEvent(null, null, params)
                        viewModel.setState { copy(confirmResponse = response, verifyInfo = response.body.data.verifyInfo) }
                    }else{
                        viewModel.reportFillInEvent(response.body.errorCode, response.body.errorMsg, params)
                        viewModel.loadPhoneRules(
                            response.body.errorContent,
                            response.body.errorCode
                        )
                    }
                } else {
                    viewModel.reportFillInEvent(response.body.errorCode, response.body.errorMsg, params)
                    viewModel.loadPhoneRules(
                        response.body.errorContent,
                        response.body.errorCode
                    )
                }
            }
        } catch (e: Exception) {
            // Unlike the response paths, this report passes no params.
            viewModel.reportFillInEvent("UNKNOWN_EXCEPTION","exception: ${e.message}", null)
            // A network-unavailable exception gets its own string resource; every other exception
            // shares a second one, with no error code.
            viewModel.loadPhoneRules(
                if (e is NetworkUnavailableException)
                    PipoServices.getAppService().getApplicationContext().getString(R.string.hj4)
                else PipoServices.getAppService().getApplicationContext().getString(R.string.hj1),
                null
            )
        }
        TraceSection.end("PhoneNumberVM@a690.confirmAction\$2")
    }
}
