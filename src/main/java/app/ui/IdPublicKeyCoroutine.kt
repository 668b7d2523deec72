/*
 * Requests the ID public key through VerifyCrypto using the view model's current session, which
 * may be null, inside a trace section named after the view model's fetch method.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.id.IDVerifyVM
import kotlin.jvm.internal.AwS558S0100000_31
import kotlin.jvm.internal.AwS593S0100000_31

class IdPublicKeyCoroutine(private val vm: IDVerifyVM) {
    suspend fun execute() {
        TraceSection.begin("IDVerifyVM@e43a.fetchPublicKey$1")
        val verifySession = vm.session
        VerifyCrypto.requestIdPublicKey(verifySession, AwS558S0100000_31(vm, 93), AwS593S0100000_31(vm, 48))
        TraceSection.end("IDVerifyVM@e43a.fetchPublicKey$1")
    }
}
