/*
 * Submits a confirmed PIN for the view model and publishes the outcome as view state. It sets the
 * state to loading, gets a token if none is stored, looks up a key pair for bizKey and encrypts
 * the pin seed. It then calls the register, create or reset endpoint according to bizType. The
 * response becomes Success with a SET_PIN result, or Failure with error fields, and any exception
 * gives a bare Failure.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmViewModel
import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi

suspend fun PinConfirmViewModel.confirmPin(
    bizKey: String,
    bizType: PinBizType,
    pipoAccountApi: PipoAccountApi,
) {
    TraceLogger.begin("PinConfirmViewModel@f79e.confirmPin\$1\$1")
    try {
        setState { copy(interfaceStatus = LoadingStatus.Loading) }
        val ticket = confirmData?.ticket ?: ""
        val encSpecialData = confirmData?.pinSeed ?: ""
        // The token is fetched once and kept on the view model
        if (token.isEmpty()) {
            token = PinRepository.fetchToken(pipoAccountApi, ticket)
        }
        // The pair's first and second elements are passed as the last two arguments of whichever
        // endpoint is chosen.
        val keyPair = PinRepository.findKey(bizKey, token)
        val encPin = PinEncryptor.encrypt(encSpecialData)
        val mResult =
            when (bizType) {
                PinBizType.REGISTER ->
                    pipoAccountApi.submitPinAndRegister(ticket, encPin, keyPair.first, keyPair.second)

                // Every bizType other than REGISTER and CREATE_PIN goes to resetPin, together with
                // its mode.
                PinBizType.CREATE_PIN -> pipoAccountApi.createPin(ticket, encPin, keyPair.first, keyPair.second)

                else -> pipoAccountApi.resetPin(ticket, encPin, bizType.mode, keyPair.first, keyPair.second)
            }
        if (mResult.isSuccess) {
            // If the body is null here, the !! throws and the catch below sets a bare Failure.
            if (mResult.body!!.isSuccess()) {
                setState {
                    copy(
                        interfaceStatus = LoadingStatus.Success,
                        pinConfirmResult = PinConfirmResult(ConfirmAction.SET_PIN),
                    )
                }
            } else {
                setState {
                    copy(
                        interfaceStatus = LoadingStatus.Failure,
                        errorContent = mResult.body.errorContent,
                        errorCode = mResult.body.errorCode,
                    )
                }
            }
        } else {
            // Error fields from the body are used first, with the body's code turned into a
            // string, and the response's own fields are used when the body lacks them.
            setState {
                copy(
                    interfaceStatus = LoadingStatus.Failure,
                    errorContent = mResult.body?.errorContent ?: mResult.errorContent,
                    errorCode = mResult.body?.errorCode?.toString() ?: mResult.errorCode,
                )
            }
        }
    } catch (e: Exception) {
        setState {
            copy(
                interfaceStatus = LoadingStatus.Failure,
            )
        }
    }
    TraceLogger.end("PinConfirmViewModel@f79e.confirmPin\$1\$1")
}
