/*
 * Sends the detail sheet's aimoji to the sticker store service's sendStickerWithMenu when invoked
 * as a suspend function, inside a trace section. Every argument comes from the constructor: the
 * root view, the detail sheet source's id, recommendation id, owner, scene and animation flag, and
 * the chat kind from the session.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource
import kotlinx.coroutines.CoroutineScope

/** Adds the aimoji of the detail sheet to the favourites. */
class AiMojiFavouriteCollector(
    private val rootView: View,
    private val detailSheetSource: AimojiDetailSheetSource,
    private val sessionInfo: SessionInfo,
    private val stickerSource: StickerSource
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AiMojiDetailSheet@d00b.addToFavourite\$1")
        // The owner id is passed as a string. The chat kind is "private" for a single chat and
        // "group" otherwise.
        IMStickerApi.getService().getImStickerStoreService().sendStickerWithMenu(
            "sticker_pop_up",
            rootView,
            detailSheetSource.aimojiId,
            detailSheetSource.typingRecommendationId,
            StickerType5.AIMOJI_STICKER_STATIC.getType(),
            detailSheetSource.ownerId.toString(),
            4,
            null,
            false,
            detailSheetSource.createScene,
            // 2 is the animated sticker variant
            if (detailSheetSource.isAnimated) 2 else null,
            if (sessionInfo.isSingleChat) "private" else "group",
            stickerSource
        )
        // The end marker is written only if the send call returns without throwing.
        TraceLogger.end("AiMojiDetailSheet@d00b.addToFavourite\$1")
    }
}
