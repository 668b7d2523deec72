/*
 * Fetches one add-yours sticker for the given id through AwemeEventFactory.fetchSticker. The
 * suspending call runs inside a named trace section, so its duration shows up in traces.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct

/**
 * 通过 topicId 获取 addYours 贴纸
 */
suspend fun getAddYoursSticker(id: Long): AddYoursStickerStruct? {
    TraceSection.begin("AddYoursHubListViewModel@c717.getAddYoursStickerFromTopic\$1\$addYoursSticker\$1\$1")
    val result = AwemeEventFactory.fetchSticker(id)
    TraceSection.end("AddYoursHubListViewModel@c717.getAddYoursStickerFromTopic\$1\$addYoursSticker\$1\$1")
    return result
}
