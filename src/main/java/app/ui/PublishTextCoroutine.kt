/*
 * Publishes a text item with the same publisher arguments as the other publish wrappers; only the
 * item type and the trace label differ.
 */
package app.ui

internal class PublishTextCoroutine(
    private val scene: String,
    private val textItem: BulletinTextItem,
    private val extraParams: Map<String, String>
) {
    suspend fun execute() {
        MethodTracer.begin("BulletinPublishManager@9c10.publishText\$3")
        BulletinPublisher.publishItem(
            scene,
            textItem,
            false,
            extraParams,
            PublishMode.DEFAULT
        )
        MethodTracer.end("BulletinPublishManager@9c10.publishText\$3")
    }
}
