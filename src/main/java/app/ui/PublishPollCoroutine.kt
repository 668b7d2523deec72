/*
 * Publishes one poll item for the given scene with the extra parameters in default mode, with the
 * call placed between begin and end trace markers.
 */
package app.ui

internal class PublishPollCoroutine(
    private val scene: String,
    private val poll: BulletinPollItem,
    private val extraParams: Map<String, String>
) {
    suspend fun execute() {
        MethodTracer.begin("BulletinPublishManager@9c10.publishPoll\$1")
        BulletinPublisher.publishItem(
            scene,
            poll,
            false,
            extraParams,
            PublishMode.DEFAULT
        )
        MethodTracer.end("BulletinPublishManager@9c10.publishPoll\$1")
    }
}
