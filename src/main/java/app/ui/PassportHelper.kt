/*
 * Builds the API service once, when the object is first used, and runs the login request through
 * it with a five second limit. Any failure, including the timeout, becomes null. The blocking
 * variant waits on the calling thread.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.compliance.repository.dto.PassportLoginResponse
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

object PassportHelper {
    val ecApiService: EcApiService = ServiceManager.get()
        .getService(IECRetrofitFactory::class.java)
        .createBuilder("https://oec-api.example/")
        .build()

    // Gives null when the request fails or takes longer than five seconds.
    suspend fun requestLogin(): PassportLoginResponse? {
        return try {
            withTimeout(5000L) {
                passportLoginTask()
            }
        } catch (e: Exception) {
            // A timeout throws a cancellation exception, which is also an Exception and so ends up
            // here.
            null
        }
    }

    /**
     * Blocks the calling thread until the request finishes or about five seconds pass.
     */
    fun requestPassportLogin(): PassportLoginResponse? = runBlocking {
        requestLogin()
    }
}
