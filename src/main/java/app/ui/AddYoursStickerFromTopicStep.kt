/*
 * Resolves the add-yours sticker for a topic. A StickerInfoHit supplies its sticker directly;
 * otherwise the topic id is fetched on the IO dispatcher. The sticker and a status flag then go to
 * the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic
import kotlinx.coroutines.CoroutineScope

/**
 * 从 topic 获取 addYours 贴纸
 */
suspend fun CoroutineScope.getAddYoursStickerFromTopic(
    stickerInfo: StickerInfo4?,
    topic: AddYoursTopic,
    callback: (AddYoursStickerStruct?, Boolean) -> Unit
) {
    TraceSection.begin("AddYoursHubListViewModel@c717.getAddYoursStickerFromTopic\$1")
    val sticker = if (stickerInfo is StickerInfoHit) {
        stickerInfo.sticker
    } else {
        // A null topicId skips the fetch, so the callback gets a null sticker.
        topic.topicId?.let {
            val addYoursSticker = CoroutineLauncher6.runWithContext(
                CoroutineDispatchers.ioDispatcher
            ) { getAddYoursSticker(it) }
            addYoursSticker
        }
    }
    // The flag is true only when status equals 1; a null stickerInfo gives false.
    callback(sticker, stickerInfo?.status == 1)
    TraceSection.end("AddYoursHubListViewModel@c717.getAddYoursStickerFromTopic\$1")
}
