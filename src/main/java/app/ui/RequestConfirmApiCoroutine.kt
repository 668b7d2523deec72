/*
 * Confirms a phone number taken from the view model through the account API's confirm-register
 * call. The input type is fixed and the final argument is "true". Then, on the main thread, it
 * either stores the response and verify info in state or shows an error. Exceptions are turned
 * into a localized tip shown through the same error path.
 */
package app.ui

import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTViewModel
import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestConfirmApiCoroutine(private val model: CollectMobileFromTTViewModel){
    suspend operator fun invoke(){
        TraceSection.begin("CollectMobileFromTTViewModel@b51d.requestConfirmApi\$1")
        try {
            val response = PipoAccountApi
                .createApi(PipoSessionHelper.getSessionToken(model.phone))
                .confirmRegisterMobile(
                    PipoSessionHelper.getLegacyToken(model.phone) ?: "",
                    PinEncryptor.encryptToJsonObject(model.phone)?.apply { put("input_type","Passport") }.toString(),
                    null,
                    null,
                    "true"
                )
            // The result is handled on the main thread
            withContext(Dispatchers.Main) {
                if (response.isSuccessful() && response.body.resultCode == "success") {
                    // When the model is already bound, the response is stored even if the verify
                    // info fails check; the error is shown only when it is unbound and the check
                    // fails.
                    if(!model.isBound && !(response.body.data.verifyInfo.check())){
                        model.showError(response.body.errorContent, response.body.errorCode, response.body.errorMsg)
                    }else{
                        model.setState { copy(confirmResponse = response, verifyInfo = response.body.data.verifyInfo) }
                    }
                } else {
                    model.showError(response.body.errorContent, response.body.errorCode, response.body.errorMsg)
                }
            }
        }catch (e: Exception){
            // Network-unavailable exceptions get a separate tip from all other exceptions.
            val tip = if(e is NetworkUnavailableException){PipoServices.getAppService().getApplicationContext().getString(R.string.hj4)}else PipoServices.getAppService().getApplicationContext().getString(R.string.hj1)
            // The exception's localized message, which may be null, fills both the code and
            // message slots.
            model.showError(tip,e.localizedMessage, e.localizedMessage)
        }
        TraceSection.end("CollectMobileFromTTViewModel@b51d.requestConfirmApi\$1")
    }
}
