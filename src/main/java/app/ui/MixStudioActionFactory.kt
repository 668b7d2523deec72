/*
 * Supplies the Mix Studio menu entry and the rule for showing it. Clicking the entry forwards
 * ENTER_MIX_STUDIO for the message to the action provider.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.DuoRemixConfig
import com.ss.android.ugc.tiktok.lite.R

object MixStudioActionFactory {

    fun mixStudioAction(
        message: Message,
        actions: MessageActionProvider
    ): ButtonItem<MessageActionType> =
        MenuItemFactory.createItem(
            id = "Mix",
            type = MessageActionType.ENTER_MIX_STUDIO,
            iconRes = R.raw.icon_ai_generate,
            textRes = R.string.jyv,
            showFreeTagOnLeft = false,
            onClick = { v -> actions.onActionClick(message, v, MessageActionType.ENTER_MIX_STUDIO) }
        )

    /**
     * All four checks must pass. For example, a scene-two sticker returns false whenever
     * DuoRemixConfig.enable is false, even with both feature flags on.
     */
    fun isMixStudioAvailable(message: Message): Boolean =
        MixStudioFeatureGate.isEnabled() &&
            SocialAvatarMvpUtils.isMvpEnabled() &&
            MessageUtils.isStickerMessage(message) &&
            (
                !MessageUtils.isStickerCreateSceneTwo(message) ||
                    DuoRemixConfig.enable
            )
}
