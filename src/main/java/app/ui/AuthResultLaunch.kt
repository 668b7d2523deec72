/*
 * Handles an auth result by building an AuthResultWork from the four credentials and running it on
 * the main dispatcher, wrapped in trace markers.
 */
package app.ui

import kotlinx.coroutines.withContext

class AuthResultLaunch(
    private val presenter: TwitterPresenter,
    private val token: String,
    private val accessSecret: String,
    private val userId: String,
    private val screenName: String
) {

    suspend operator fun invoke() {
        Tracer.begin("TwitterPresenter@7a3a.onAuthResult\$1")
        val task = AuthResultWork(presenter, this.token, this.accessSecret, this.userId, this.screenName)
        withContext(CoroutineDispatchers.main) { task.invoke() };
        Tracer.end("TwitterPresenter@7a3a.onAuthResult\$1")
    }
}
