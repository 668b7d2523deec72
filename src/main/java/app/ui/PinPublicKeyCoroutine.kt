/*
 * Fetches the public key for keyId through PinRepository with the account API and stores it on the
 * PIN confirm view model, between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmViewModel
import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi

suspend fun pinPublicKeyCoroutine(pinViewModel: PinConfirmViewModel, accountApi: PipoAccountApi, keyId: String) {
    TraceLogger.begin("PinConfirmViewModel@f79e.getPublicKey\$1\$1")
    val publicKey = PinRepository.fetchPublicKey(accountApi, keyId)
    pinViewModel.publicKey = publicKey
    TraceLogger.end("PinConfirmViewModel@f79e.getPublicKey\$1\$1")
}
