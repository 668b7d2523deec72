/*
 * Runs a PIN change consult request and reports its progress through the view model's
 * consultStatus. The status goes to LOADING first and then to SUCCESS, PIN_FROZEN or ERROR. A
 * config flag picks which of two request paths is used, and any exception along the way also ends
 * in ERROR.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.offline.PinOffineViewModel
import unnamed.PipoPaRetrofitRefactorConfigSettings

class ConsultChangePinAction(private val model: PinOffineViewModel) {
    suspend operator fun invoke() {
        try {
            model.setState { copy(consultStatus = LoadingStatus.LOADING) }
            // A missing pinApi ends in ERROR before either path runs, even the path that does not
            // use pinApi.
            if (model.pinApi == null) {
                model.setState { copy(consultStatus = LoadingStatus.ERROR) }
                return
            }
            // The product code comes from pinOfflineData and falls back to an empty string when
            // the data or the code is missing.
            val params = model.pinOfflineData?.productCode ?: ""
            val extJson = PinEncryptor.toJsonObject(params)
            extJson?.put("pipo_product_code", model.pinOfflineData?.productCode ?: "")

            // The new flow goes through the account API bound to the data's host
            val result = if (PipoPaRetrofitRefactorConfigSettings.getConfig().useNewFlow == true) {
                PipoAccountApiFactory.createApi(model.pinOfflineData?.host ?: "").consultChangePin(
                    model.pinOfflineData?.sessionId ?: "",
                    extJson.toString()
                )
            } else {
                model.pinApi?.consultChangePin(extJson.toString())
            }
            // The result can be null through the safe call on pinApi.
            if (result == null) {
                model.setState { copy(consultStatus = LoadingStatus.ERROR) }
                return
            }
            // HTTP-level success is not enough on its own: the body must also report success, and
            // the PIN_FROZEN error code gets its own status.
            if (result.isSuccessful()) {
                when {
                    result.body.isSuccess() -> {
                        model.setState { copy(consultStatus = LoadingStatus.SUCCESS) }
                    }

                    result.body.errorCode == "PIN_FROZEN" -> {
                        model.setState { copy(consultStatus = LoadingStatus.PIN_FROZEN) }
                    }

                    else -> {
                        model.setState { copy(consultStatus = LoadingStatus.ERROR) }
                    }
                }
            } else {
                model.setState { copy(consultStatus = LoadingStatus.ERROR) }
            }
        } catch (e: Exception) {
            model.setState {
                copy(consultStatus = LoadingStatus.ERROR)
            }
        }
    }
}
