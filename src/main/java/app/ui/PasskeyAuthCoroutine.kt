/*
 * Begins a passkey sign-in and routes its outcome. invokeSuspend calls
 * PasskeyApis.beginUserAuthentication and reports a non-success message to callback as an
 * ApiException6. On success it passes the response data, with credentialService, callback and
 * activity, to AuthCredentialJob on the main dispatcher. Every Exception raised along the way goes
 * to callback.onResult, so the trace section opened at the start is also closed after a failure.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.account.login.passkey.BeginUserAuthenticationResponse
import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService
import com.ss.android.ugc.aweme.account.login.passkey.PasskeyApis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PasskeyAuthCoroutine(
    val callback: AuthCallback2,
    val credentialService: CredentialManagerService,
    val activity: Activity
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("CredentialManagerService@16d5.tryAuthWithPasskey\$1")
        try {
            val response: BeginUserAuthenticationResponse = PasskeyApis.beginUserAuthentication()
            // The check is an exact string match, so a null message, or "Success" spelled with
            // other casing, takes the failure branch.
            if (response.message != "success") {
                PopSuiteLogger.log(
                    3, "passkey", "tryAuthWithPasskey not successful, errorCode: " +
                            response.data?.LJJIIJ("error_code")
                )
                // Falls back to 0 when data or the LJJIIJ result is null; for example, data ==
                // null yields ApiException6(0, ...).
                val errorCode = response
                    .data
                    ?.LJJIIJ("error_code")
                    ?.LJIIJJI()
                    ?: 0
                callback
                    .onResult(
                        true,
                        ApiException6(
                            errorCode,
                            "",
                            ErrorCodeLoginScene.NONE,
                            ErrorCodeNextPageType.NONE,
                            null,
                            ""
                        ), false
                    )
            } else {
                PopSuiteLogger
                    .log(
                        3,
                        "passkey",
                        "tryAuthWithPasskey successful"
                    )
                PopSuiteLogger
                    .log(
                        3,
                        "passkey",
                        "tryAuthCredentialManager begin"
                    )
                val data = response.data
                if (data != null) {
                    // withContext suspends until AuthCredentialJob's block finishes, so the end
                    // trace below runs after the credential step; when data is null that step is
                    // skipped.
                    withContext(Dispatchers.Main) {
                        AuthCredentialJob(credentialService, data, callback, activity).invokeSuspend(this)
                    }
                }
            }
        } catch (e: Exception) {
            callback
                .onResult(
                    true, e, false
                )
        }
        TraceLogger.end("CredentialManagerService@16d5.tryAuthWithPasskey\$1")
    }
}
