/*
 * Runs a TwitterBindTask with the received token, secret, user id and screen name on the main
 * dispatcher, between trace markers.
 */
package app.ui

import kotlinx.coroutines.withContext

class AuthResultWork(
    private val presenter: TwitterPresenter,
    private val token: String,
    private val accessSecret: String,
    private val userId: String,
    private val screenName: String
) {

    suspend operator fun invoke() {
        Tracer.begin("TwitterPresenter@7a3a.onAuthResult\$1\$1")
        // When called from AuthResultLaunch, the code is already running on the main dispatcher at
        // this point.
        withContext(CoroutineDispatchers.main) {
            TwitterBindTask(presenter, this@AuthResultWork.token, this@AuthResultWork.accessSecret, this@AuthResultWork.userId, this@AuthResultWork.screenName).invoke()
        }
        Tracer.end("TwitterPresenter@7a3a.onAuthResult\$1\$1")
    }
}
