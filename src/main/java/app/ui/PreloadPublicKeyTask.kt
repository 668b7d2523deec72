/*
 * Loads the verification public key for the view model's params and stores the key and its id
 * through two separate callbacks. The work is wrapped in matching trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.pi.VerifyViewModel

class PreloadPublicKeyTask(private val model: VerifyViewModel) {
    suspend operator fun invoke() {
        MethodTrace.begin("VerifyViewModel@4e16.preloadPublicKey\$1")
        val params = model.params
        VerifyCrypto.preloadPublicKey(
            params,
            {
                model.publicKey = it
            },
            {
                model.publicKeyId = it
            }
        )
        MethodTrace.end("VerifyViewModel@4e16.preloadPublicKey\$1")
    }
}
