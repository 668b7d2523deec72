/*
 * Sends the four Twitter credentials to the bindTwitter call of the service held in
 * TwitterApi.service and returns its response unchanged, between trace markers.
 */
package app.ui

class BindTwitterCall(private val token: String, private val accessSecret: String, private val userId: String, private val screenName: String) {

    suspend operator fun invoke() : Any {
        Tracer.begin("TwitterPresenter@7a3a.bindTwitter\$2\$response\$1")
        val result = TwitterApi.service.value.bindTwitter(token, accessSecret, userId, screenName)
        Tracer.end("TwitterPresenter@7a3a.bindTwitter\$2\$response\$1")
        return result
    }
}
