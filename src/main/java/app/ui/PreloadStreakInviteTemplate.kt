/*
 * Picks an invite-card template for one conversation from its streak data, pet data and chat type,
 * then asks the template loader to load it under an "adopt" or "hatch" group.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

/**
 * 预加载连火邀请卡片模板数据
 */
suspend fun preloadStreakInviteTemplate(conversationId: String) {
    // Nothing is read or loaded while the preload flag is off.
    if (!PreloadFlag.isEnabled) return
    val data: StreakData? = StreakDataStore.getStreakData(conversationId)
    val petInfo: StreakPetData? = StreakPetRepository.getPetData(conversationId)

    val conversation =
        ConversationStoreFactory.getStore(SaasImConfigs.TIKTOK_SOCIAL_IM).getConversation(conversationId)

    val templateName = when {
        conversation?.isSingleChat == true -> {
            // In a single chat, the egg card is used only when the streak is not adopted and the
            // data is missing or not restorable.
            if (!StreakUtils.isAdopted(data) && (data == null || !StreakUtils.isRestorable(data))) {
                "streak_pet_egg_invitation"
            } else {
                "streak_pet_invitation_v2"
            }
        }

        // Group chats get the group egg card only when that option is enabled, the pet info is
        // neither pet nor egg, and the streak is not adopted.
        StreakPetTitleUtil.isGroupPetEggInvitationEnabled() && !StreakPetUtils.isPetOrEgg(
            petInfo
        ) && !StreakUtils.isAdopted(data) -> {
            "streak_group_pet_egg_invitation"
        }

        else -> {
            "streak_group_pet_invitation"
        }
    }
    val group = if (StreakUtils.isAdopted(data)) "adopt" else "hatch"
    StreakInviteTemplateLoader.load(templateName, group, null) {
        conversationId
    }
}
