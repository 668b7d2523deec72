package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.emojibutton.DefaultStickerFeatureIconAbilityImpl
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

/**
 * Collects the AI self sticker status if the service and its status flow are available.
 */
internal object DefaultStickerStatusJob {
    suspend fun run(impl: DefaultStickerFeatureIconAbilityImpl) {
        logBlockEnter("DefaultStickerFeatureIconAbilityImpl@5486.<init>\$1")
        // If the service or its status flow is null, nothing is collected and the exit log runs at
        // once.
        IMStickerApi.instance.imService.imAiSelfStickerService?.status?.collect {}
        logBlockExit("DefaultStickerFeatureIconAbilityImpl@5486.<init>\$1")
    }
}
