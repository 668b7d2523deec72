/*
 * Publishes any single bulletin item through the shared publisher in default mode, with the flag
 * set to false and the extra parameters passed through, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem

internal class PublishSingleItemCoroutine(
    private val scene: String,
    private val item: BulletinBaseItem,
    private val extraParams: Map<String, String>
) {
    suspend fun execute() {
        MethodTracer.begin("BulletinPublishManager@9c10.publishSingleItem\$1")
        BulletinPublisher.publishItem(
            scene,
            item,
            false,
            extraParams,
            PublishMode.DEFAULT
        )
        MethodTracer.end("BulletinPublishManager@9c10.publishSingleItem\$1")
    }
}
