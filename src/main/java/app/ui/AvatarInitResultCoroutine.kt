/*
 * Copies one social-avatar info object into the creation view model's state and is called on the
 * main dispatcher by the init routine. The first category entry of the static-with-background type
 * drives the liked and chosen flags. The background and without-background avatar structures
 * supply the URL lists and uris, which fall back to empty values when missing. The prompt-shown
 * flag is written only while the uid is absent from the cache.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM
import com.ss.android.ugc.aweme.story.note.avatar.UrlInfo

object StoryThoughtAvatarCreationVM_initAfterAvatarReady_cb29_bg_1 {

    @JvmStatic
    fun enter(
        house: StoryThoughtAvatarCreationVM,
        avatarInfo: AvatarThoughtSocialAvatarInfo?,
        uid: String
    ) {
        TraceLogger.begin("StoryThoughtAvatarCreationVM@cb29.init\$1\$1")

        val defaultBgModel = avatarInfo?.userBaseAvatarMetaInfoList?.firstOrNull { category ->
            category.userBaseAvatarCategory == AvatarCategoryType.SOCIAL_AVATAR_STATIC_BG.value
        }
        val defaultMeta = defaultBgModel?.userBaseAvatarMetaInfo
        // For a meta entry, an avatarLikeId of null or any non-zero id counts as liked, and 0 does
        // not. With no meta, liked is true only when the category entry itself exists.
        val liked = if (defaultMeta != null) {
            val likeId = defaultMeta.avatarLikeId
            likeId == null || likeId != 0L
        } else {
            defaultBgModel != null
        }

        house.avatarLikeState.setValue(liked)
        val choice = defaultBgModel?.userBaseAvatarMetaInfo?.avatarChoice
        // Only an avatarChoice of exactly 1 marks the avatar as chosen, so null or 2 both give
        // false.
        val avatarSelected = choice != null && choice == 1
        house.avatarChoiceState.setValue(avatarSelected)

        var bgUrlInfo: UrlInfo? = null
        var plainUrlInfo: UrlInfo? = null
        // A null avatarInfo leaves both URL infos null, so the four URL and uri states below
        // receive their empty fallbacks.
        if (avatarInfo != null) {
            bgUrlInfo = avatarInfo
                .userBaseAvatarStructs
                ?.firstOrNull { bg -> bg.userBaseAvatarTypeEnum == AvatarCategoryType.SOCIAL_AVATAR_STATIC_BG.value }
                ?.urlInfo
            plainUrlInfo = avatarInfo
                .userBaseAvatarStructs
                ?.firstOrNull { bg -> bg.userBaseAvatarTypeEnum == AvatarCategoryType.SOCIAL_AVATAR_STATIC_WITHOUT_BG.value }
                ?.urlInfo
        }

        house.urlListState.setValue(bgUrlInfo?.urlList ?: emptyList())
        house.urlListWithoutBgState.setValue(plainUrlInfo?.urlList ?: emptyList())
        house.uriState.setValue(bgUrlInfo?.uri ?: "")
        house.uriWithoutBgState.setValue(plainUrlInfo?.uri ?: "")

        // With the uid cached, promptShownState is left unchanged. Otherwise it becomes true only
        // when promptEnabled is exactly true, and a null flag or a null avatarInfo gives false.
        if (!AvatarThoughtsCache.hasCache(uid)) {
            val enabled = if (avatarInfo != null) {
                avatarInfo.promptEnabled == true
            } else {
                false
            }
            house.promptShownState.setValue(enabled)
        }

        TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.init\$1\$1")
    }
}
