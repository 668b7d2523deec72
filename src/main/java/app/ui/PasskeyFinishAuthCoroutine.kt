/*
 * Completes a passkey sign-in once a credential has been obtained. invokeSuspend sends json and id
 * to PasskeyApis.finishUserAuthentication. A non-success message becomes a Throwable passed to
 * callback.onResult. Success is logged through PasskeyLogger and ends in callback.onSuccess with
 * the passport_ticket value read from the response data.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.account.login.passkey.FinishUserAuthenticationResponse
import com.ss.android.ugc.aweme.account.login.passkey.PasskeyApis

class PasskeyFinishAuthCoroutine(
    val json: String,
    val id: String,
    val callback: AuthCallback2,
    val activity: Activity
) {
    suspend fun invokeSuspend(result: Any?) {
        TraceLogger.begin("CredentialManagerService@16d5.tryAuthCredentialManager\$2\$1\$1\$1")
        PopSuiteLogger
            .log(
                3, "passkey", "tryAuthCredentialManager got valid credential"
            )
        val finishAuthResponse: FinishUserAuthenticationResponse = PasskeyApis.finishUserAuthentication(
            json, id
        )
        // Any message other than exactly "success", including null, is treated as a failure.
        if (finishAuthResponse.message != "success") {
            var error: Throwable = Throwable()
            try {
                val jsonObject = finishAuthResponse.data
                // Picks the error: ApiException6 carrying the error_code from data when data
                // exists, otherwise ErrorWrapper2 with PASSKEY_LOGIN_MISSING_JSON's code; if
                // reading error_code throws, that exception itself becomes the error passed to
                // callback.
                error = if (jsonObject != null) {
                    ApiException6(
                        jsonObject.LJJIIJ("error_code").LJIIJJI(),
                        "",
                        ErrorCodeLoginScene.NONE,
                        ErrorCodeNextPageType.NONE,
                        null,
                        ""
                    )
                } else {
                    ErrorWrapper2(PasskeyLoginErrors
                        .PASSKEY_LOGIN_MISSING_JSON
                        .errorCode
                    )
                }
            } catch (e: Exception) {
                error = e
            }
            PopSuiteLogger
                .log(
                    3,
                    "passkey",
                    "tryAuthCredentialManager finish auth fail: " +
                            error.message
                )
            callback.onResult(true, error, false)
        } else {
            PopSuiteLogger
                .log(
                    3,
                    "passkey",
                    "tryAuthCredentialManager finish auth success!"
                )
            // Success is logged against the activity's intent before the ticket is read, so it is
            // recorded even if parsing fails below.
            PasskeyLogger.logAuthSuccess(
                activity
                    .intent, "passkey_auth"
            )

            // str stays null when data is null or reading passport_ticket throws; that failure is
            // only logged, and onSuccess is still called, with null.
            var str: String? = null
            try {
                val jsonObject1 = finishAuthResponse
                    .data
                if (jsonObject1 != null) {
                    str = jsonObject1.LJJIIJ(
                        "passport_ticket"
                    ).LJIJ()
                }
            } catch (e: Exception) {
                PopSuiteLogger
                    .log(
                        3,
                        "passkey",
                        "tryAuthCredentialManager auth success, parseJson fail: " +
                                e.message
                    )
            }
            callback.onSuccess(str)
        }
        TraceLogger.end("CredentialManagerService@16d5.tryAuthCredentialManager\$2\$1\$1\$1")
    }
}
