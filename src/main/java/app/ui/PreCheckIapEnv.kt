/*
 * Passes the input to the IAP service's checkEnv and returns its result unchanged, wrapped in
 * trace markers.
 */
package app.ui

class PreCheckIapEnv(private val iap: IapService2, private val input: String) {

    suspend operator fun invoke() : Any {
        Tracer.begin("IapServiceClass@66cd.preCheckIAPEnv\$1")
        val result = iap.checkEnv(input)
        Tracer.end("IapServiceClass@66cd.preCheckIAPEnv\$1")
        return result
    }
}
