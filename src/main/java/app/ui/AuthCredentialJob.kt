/*
 * Runs one passkey sign-in. It fixes null fields in the WebAuthn request JSON, wraps the JSON in a
 * PasskeyCredentialOption and asks CredentialRequester for a credential from the activity. A
 * passkey response goes to PasskeyAuthResponseJob on DispatcherHolder.dispatcher, together with
 * the request's webauthn_ticket. Each handled exit path either reports through callback.onFailure
 * or finishes that job, and each one closes the trace section opened at the start.
 */
package app.ui

import android.app.Activity
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService
import kotlinx.coroutines.withContext

class AuthCredentialJob(
    private val service: CredentialManagerService,
    private val requestJson: JsonObject,
    private val callback: AuthCallback2,
    private val activity: Activity
) {
    suspend fun run() {
        TraceSection.begin("CredentialManagerService@16d5.tryAuthCredentialManager\$2\$1")
        // Replace null transports and extensions with empty values.
        val allowCredentials = requestJson.getAsJsonArray("allowCredentials").iterator()
        while (allowCredentials.hasNext()) {
            val next = allowCredentials.next()
            val allowCredentialsArray = next.asJsonObject
            if (allowCredentialsArray.has("transports")) {
                val transports = allowCredentialsArray.get("transports")
                // Only an explicit JSON null is replaced, and a missing transports key stays
                // missing. For example, {"id":"a","transports":null} becomes
                // {"id":"a","transports":[]}.
                if (transports is JsonNull) {
                    val transportsArray = JsonArray()
                    allowCredentialsArray.add("transports", transportsArray)
                }
            }
        }
        if (requestJson.has("extensions")) {
            val extensions = requestJson.get("extensions")
            // Unlike transports, a null extensions value becomes an empty object rather than an
            // empty array.
            if (extensions is JsonNull) {
                val extensionsArray = JsonObject()
                requestJson.add("extensions", extensionsArray)
            }
        }
        // webauthn_ticket must be present as a string. It is read before serializing so it can be
        // passed to PasskeyAuthResponseJob, and it also stays inside the serialized JSON.
        val webauthnTicket = requestJson.get("webauthn_ticket").asString
        val requestJsonString = requestJson.toString()
        val createOption: PasskeyCredentialOption
        try {
            // Only an IllegalArgumentException from building the option is logged and reported
            // here. Any other exception type leaves run uncaught.
            createOption = PasskeyCredentialOption(requestJsonString)
        } catch (e: IllegalArgumentException) {
            PopSuiteLogger.log(
                3,
                "passkey",
                StringBuilderPool.release(
                    StringBuilderPool.obtain()
                        .append("tryAuthCredentialManager fail create pubkeycredentialoption: ")
                        .append(e.message)
                )
            )
            callback.onFailure(true, e, false)
            // Each early return must close the trace section itself, because there is no shared
            // finally block.
            TraceSection.end("CredentialManagerService@16d5.tryAuthCredentialManager\$2\$1")
            return
        }
        val options = listOf<CredentialOption>(
            createOption
        )
        PopSuiteLogger.log(
            3,
            "passkey",
            "tryAuthCredentialManager start CredentialManager"
        )
        PasskeyEventLogger.trackStart(
            activity,
            "passkey_auth"
        )
        // Any Exception from the request gets the same onFailure flags as an option failure, so
        // the callback can tell the two apart only by the exception it receives.
        val credentialRequester = CredentialRequester(activity)
        val credentialResult: CredentialResult
        try {
            val credentialRequest = CredentialRequest(
                options,
                true,
                14
            )
            credentialResult = credentialRequester.request(
                activity,
                credentialRequest
            )
        } catch (e: Exception) {
            PopSuiteLogger.log(
                3,
                "passkey",
                StringBuilderPool.release(
                    StringBuilderPool.obtain()
                        .append("tryAuthCredentialManager CredentialManager error: ")
                        .append(e.message)
                )
            )
            callback.onFailure(true, e, false)
            TraceSection.end("CredentialManagerService@16d5.tryAuthCredentialManager\$2\$1")
            return
        }
        // Only a PasskeyResponse with non-null responseJson continues. Other credential types and
        // a null JSON both end with PASSKEY_LOGIN_UNEXPECTED_CREDENTIAL_TYPE.
        when (credentialResult.id) {
            is PasskeyResponse -> {
                val responseJson = (credentialResult.id as? PasskeyResponse)?.responseJson
                if (responseJson != null) {
                    // withContext suspends until PasskeyAuthResponseJob.run finishes, so the trace
                    // section ends only after the response has been handled.
                    withContext(DispatcherHolder.dispatcher) {
                        PasskeyAuthResponseJob(
                            responseJson,
                            webauthnTicket,
                            callback,
                            activity
                        ).run()
                    }
                    TraceSection.end("CredentialManagerService@16d5.tryAuthCredentialManager\$2\$1")
                } else {
                    val error = ErrorWrapper2(PasskeyLoginErrors.PASSKEY_LOGIN_UNEXPECTED_CREDENTIAL_TYPE.getErrorCode())
                    callback.onFailure(true, error, false)
                    TraceSection.end("CredentialManagerService@16d5.tryAuthCredentialManager\$2\$1")
                }
            }

            else -> {
                val error = ErrorWrapper2(PasskeyLoginErrors.PASSKEY_LOGIN_UNEXPECTED_CREDENTIAL_TYPE.getErrorCode())
                callback.onFailure(true, error, false)
                TraceSection.end("CredentialManagerService@16d5.tryAuthCredentialManager\$2\$1")
            }
        }
    }
}
