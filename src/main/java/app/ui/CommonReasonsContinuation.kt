/*
 * Adds a template's sticker to favourites from the sticker pop-up. It reads the sticker id, pack
 * id, index and type from the template through StickerNameHelper. It stops early if the id or
 * index is null. Otherwise it calls StickerStoreHelper.favouriteSticker with panel
 * "sticker_pop_up", the unknown create source and the bottom sticker source. Each of the three
 * exits closes the trace section opened at the start.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

internal suspend fun commonReasonsContinuation(
    stickerEntity: StickerTemplate,
    conversationId: String,
    context: View
) {
    TraceLogger.begin("StickerOnClickDetailSheet@d724.handleCommonReasonsOfGeneralSticker$1")
    val helper = StickerStoreHelper

    val stickerId = StickerNameHelper.stickerIdOf(stickerEntity)
    if (stickerId == null) {
        TraceLogger.end("StickerOnClickDetailSheet@d724.handleCommonReasonsOfGeneralSticker$1")
        return
    }

    val packId = StickerNameHelper.packIdOf(stickerEntity)
    val stickerIndex = StickerNameHelper.stickerIndexOf(stickerEntity)
    // The pack id is passed on unchecked, but a null index ends the call before any favouriting.
    if (stickerIndex == null) {
        TraceLogger.end("StickerOnClickDetailSheet@d724.handleCommonReasonsOfGeneralSticker$1")
        return
    }

    val stickerType = StickerNameHelper.stickerTypeOf(stickerEntity)
    val panelType = "sticker_pop_up"

    helper.favouriteSticker(
        conversationId,
        panelType,
        context,
        stickerId,
        packId,
        stickerIndex,
        stickerType,
        null,
        null,
        null,
        false,
        CreateSourceType.UNKNOWN.source,
        null,
        false,
        null,
        StickerSource.BOTTOM,
        null
    )

    TraceLogger.end("StickerOnClickDetailSheet@d724.handleCommonReasonsOfGeneralSticker$1")
}
