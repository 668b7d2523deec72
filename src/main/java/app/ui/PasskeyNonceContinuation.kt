/*
 * Obtains a nonce from a lobby nonce generator, stores it in CredentialManagerService.nonce, then
 * continues the credential flow on the main thread. The coroutine suspends until the generator's
 * callback delivers the value, which may be null.
 */
package app.ui

import android.app.Activity
import com.bytedance.awemelobby.LobbyNonceGenerator
import com.bytedance.lobby.ILobbyNonceGenerator
import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PasskeyNonceContinuation(
    private val service: CredentialManagerService,
    private val activity: Activity,
    private val options: CredentialMode,
    private val request: LoginContextInfo,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("CredentialManagerService@16d5.getNonceBeforeGettingCredentials\$1")
        val nonce = suspendCoroutine<String?> { continuation ->
            // Falls back to a lazily created local generator when no service is registered.
            val nonceGenerator = (ServiceLoader2.getService(
                ILobbyNonceGenerator::class.java,
                false
            ) as ILobbyNonceGenerator?) ?: run {
                // Double-checked creation under the class lock makes concurrent callers share one
                // LobbyNonceGenerator.
                if (ServiceLoader2.lobbyNonceGenerator == null) {
                    synchronized(ILobbyNonceGenerator::class.java) {
                        if (ServiceLoader2.lobbyNonceGenerator == null) {
                            ServiceLoader2.lobbyNonceGenerator = LobbyNonceGenerator()
                        }
                    }
                }
                ServiceLoader2.lobbyNonceGenerator!!
            }

            // The callback must fire exactly once: a second resume throws, and no call at all
            // leaves this coroutine suspended forever.
            nonceGenerator.requestNonce { value ->
                continuation.resume(value)
            }
        }

        // The nonce is stored even when null, replacing any earlier value, before the main-thread
        // step starts.
        CredentialManagerService.nonce = nonce
        withContext(Dispatchers.Main) {
            credentialNonceCoroutine(service, activity, options, request)
        }
        TraceSection.end("CredentialManagerService@16d5.getNonceBeforeGettingCredentials\$1")
    }
}
