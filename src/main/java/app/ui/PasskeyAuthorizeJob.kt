/*
 * Requests a credential for an authorize flow and reports the outcome through PasskeyCallback. An
 * exception from the request becomes a numeric code and message via PasskeyErrorMapper. A passkey
 * response's JSON goes to onSuccess, and anything else is reported as an unexpected credential
 * type.
 */
package app.ui

import android.app.Activity

class PasskeyAuthorizeJob(
    private val activity: Activity,
    private val options: List<CredentialOption>,
    private val allowFallback: Boolean,
    private val callback: PasskeyCallback
) {
    suspend fun run() {
        TraceSection.begin("CredentialManagerService@16d5.getPasskeyForAuthorize\$1\$1")
        val credentialRequester = CredentialRequester(activity)
        // The try yields a pair in which result is non-null exactly when exception is null, which
        // the !! below relies on.
        val (result, exception) = try {
            val credentialRequest = CredentialRequest(
                options,
                allowFallback,
                14
            )
            val credentialResult = credentialRequester.request(activity, credentialRequest)
            credentialResult to null
        } catch (e: Exception) {
            null to e
        }
        if(exception != null){
            val errorPair = PasskeyErrorMapper.getErrorPair(exception)
            // The mapper's pair is cast to Number and String, so it must hold the code first and
            // the message second.
            callback.onError((errorPair.first as Number).toInt(), errorPair.second as String)
            TraceSection.end("CredentialManagerService@16d5.getPasskeyForAuthorize\$1\$1")
        }else{
            when (result!!.id) {
                is PasskeyResponse -> {
                    when (val responseJson = (result!!.id as? PasskeyResponse)?.responseJson) {
                        // A PasskeyResponse with null JSON gets the same code and message as a
                        // non-passkey credential.
                        null -> callback.onError(PasskeyLoginErrors.PASSKEY_LOGIN_UNEXPECTED_CREDENTIAL_TYPE.getErrorCode(), "Unexpected type of credential")
                        else -> callback.onSuccess(responseJson)
                    }
                }
                else -> {
                    val error = PasskeyLoginErrors.PASSKEY_LOGIN_UNEXPECTED_CREDENTIAL_TYPE
                    callback.onError(error.getErrorCode(), "Unexpected type of credential")
                }
            }
            TraceSection.end("CredentialManagerService@16d5.getPasskeyForAuthorize\$1\$1")
        }
    }
}
