/*
 * Resolves the add-yours sticker for a collection entry. A StickerInfoHit supplies its sticker
 * directly; otherwise the sticker is fetched by payload id. The result then goes to the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct

/**
 * 从 collection 获取 addYours 贴纸
 */
suspend fun getAddYoursStickerFromCollection(
    stickerInfo: StickerInfo4?,
    payload: AddYoursPayload,
    callback: (AddYoursStickerStruct?, Boolean) -> Unit
) {
    TraceSection.begin("AddYoursCollectionListVM@bf39.getAddYoursStickerFromCollection\$1")
    val sticker = if (stickerInfo is StickerInfoHit) {
        stickerInfo.sticker
    } else {
        AwemeEventFactory.fetchSticker(payload.id)
    }
    // The flag is true only when status is 1, so a null stickerInfo gives false.
    callback(sticker, stickerInfo?.status == 1)
    TraceSection.end("AddYoursCollectionListVM@bf39.getAddYoursStickerFromCollection\$1")
}
