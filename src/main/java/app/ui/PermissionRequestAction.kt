/*
 * Interceptor step that requests the permissions given as args using the chain's cert; a null
 * chain is ignored, a missing cert calls onCertMissing, and an exception from the request calls
 * onRequestFailed instead of propagating.
 */
package app.ui

import kotlin.jvm.internal.AwS379S0200000_20

 class PermissionRequestAction : Interceptor5() {

    override fun intercept(chain: RequestChain?, vararg args: String) {
        if (chain == null) return
        val cert = chain.cert
        if (cert == null) {
            chain.onCertMissing()
            return
        }
        val result = runCatching {
            PermissionRequester3.requestPermissions(arrayOf(*args), cert, AwS379S0200000_20(chain, chain, 2))
        }
        if (result.isFailure) {
            chain.onRequestFailed()
        }
    }

}
