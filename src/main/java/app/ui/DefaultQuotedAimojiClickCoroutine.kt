/*
 * Opens the AI sticker detail sheet for a quoted sticker clicked in a conversation, as an
 * extension of DefaultQuotedMessageClickHandler. It first finds the referenced message, either in
 * the loaded list or by loading it on the IO dispatcher, and uses it only for the sender id. It
 * then builds an AimojiDetailSheetSource from the quoted data and hands it to the social avatar
 * service. Because the function suspends, it must be called from a coroutine.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource
import kotlinx.coroutines.withContext

/**
 * If the message is found neither in the list nor by loading, senderId is null and the sheet is
 * still shown.
 */
suspend fun DefaultQuotedMessageClickHandler.handleQuotedAimojiClick(
    quotedData: QuotedAimojiData,
    view: View,
    manager: FragmentManager,
    refMsgId: Long
) {
    // Load the quoted message in the background when it is not in the current list
    val message = powerListAbility?.messages?.firstOrNull { it.msgId == refMsgId }
        ?: withContext(CoroutineDispatchers.ioDispatcher) { loadMessageByMsgId(refMsgId) }

    val avatarService = IMStickerApi.stickerService().imSocialAvatarService
    // A stickerId that is not numeric makes the whole expression null, so the function returns
    // without showing anything. By then the message lookup has already run.
    val detailSourceData = quotedData.stickerId.toLongOrNull()?.let {
        // animatingClickSticker is true only when the variant equals the animated value, so a null
        // variant gives false. A null creationScene becomes 0.
        AimojiDetailSheetSource(
            sticker = it,
            urlList = quotedData.urlModel.urlList,
            uri = quotedData.urlModel.uri,
            ownerUid = quotedData.ownerUid,
            animatingClickSticker = quotedData.stickerVariant == StickerVariant.StickerVariant_Animated.value,
            creationScene = quotedData.creationScene ?: 0,
            expression = quotedData.expression,
            setId = quotedData.setId,
            originalStickerId = quotedData.originalStickerId,
            typingRecommendationId = quotedData.typingRecommendationId,
            mixStudioInfo = quotedData.mixStudioInfo,
            avatarDuoComponent = quotedData.avatarDuoComponent,
            senderId = message?.sender?.toString()
        )
    } ?: return

    // The final string tags where the sheet was opened from.
    avatarService
        .showAimojiDetailSheet(sessionInfo, view, detailSourceData, manager, "click_quoted_message")
}
