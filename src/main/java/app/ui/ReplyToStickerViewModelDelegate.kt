/*
 * Gives the chat notice assem its reply-to-sticker recommendation view model only when the
 * REPLY_TO_STICKER entrance check passes for its fragment, and null otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem

class ReplyToStickerViewModelDelegate(val assem: CommonChatNoticeAssem) : Function0<ReplyToStickerRecommendationViewModel?> {
    override fun invoke(): ReplyToStickerRecommendationViewModel? {
        return if (AiMojiEntranceVisibility.isEnabled(assem.getFragment(), AiMojiEntranceStrategy.REPLY_TO_STICKER)) {
            // The local delegate is created on each call, and this class keeps no reference to the
            // view model.
            val vm: ReplyToStickerRecommendationViewModel by assem.assemViewModel<ReplyToStickerRecommendationViewModel>()
            vm
        } else null
    }
}
