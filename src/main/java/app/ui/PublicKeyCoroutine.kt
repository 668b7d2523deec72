/*
 * Requests the PIN public key through VerifyCrypto with the model's current session and two
 * objects built from the model, wrapped in a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.pin.PinVerifyViewModel
import kotlin.jvm.internal.AwS558S0100000_31
import kotlin.jvm.internal.AwS593S0100000_31

class PublicKeyCoroutine(private val model: PinVerifyViewModel) {
    suspend fun execute() {
        TraceSection.begin("PinVerifyViewModel@636.getPublicKey$1")
        val verifySession = model.session
        VerifyCrypto.requestPinPublicKey(verifySession, AwS558S0100000_31(model, 126), AwS593S0100000_31(model, 73))
        TraceSection.end("PinVerifyViewModel@636.getPublicKey$1")
    }
}
