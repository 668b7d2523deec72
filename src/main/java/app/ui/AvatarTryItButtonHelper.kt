/*
 * Decides whether the try-it button shows for a feed item. It returns false when any of three
 * feature checks is off, when the cell is type fifteen, or when there is no signed-in uid. For a
 * cached uid whose background avatar is missing or unliked, it also enforces the exposure limit
 * stored in the story_thought Keva repo. Whatever remains is decided by the feature flag and by
 * whether the item's aweme is an avatar thought.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.experiment.thought.AvatarThoughtsConfigs

/**
 * 小头像"试试捏头像"曝光逻辑
 */
object AvatarTryItButtonHelper {

    @JvmStatic
    fun shouldShowTryItButton(videoItemParams: VideoItemParams, cellContextState: CellContextState): Boolean {
        if (!AvatarThoughtFeatureFlag.isEnabled() || !AvatarFeatureGate.isEnabled() || !ShortVideoFlagChecker.isEnabled()) return false
        if (StoryFeedHelper.isTypeFifteen(cellContextState.cellInfo?.cellType)) return false
        val userService = pluggableSpi(IUserService::class.java)
        val currentUid = userService?.currentUser?.uid ?: return false
        // Without a cache entry the exposure limit is not checked at all.
        if (AvatarThoughtsCache.hasCache(currentUid)) {
            val avatarInfo = AvatarThoughtsCache.uid2AvatarMap[currentUid]
            val bgInfo = avatarInfo?.userBaseAvatarMetaInfoList?.firstOrNull { category ->
                category.userBaseAvatarCategory == AvatarCategoryType.SOCIAL_AVATAR_STATIC_BG.value
            }
            // 背景头像未点赞时才受展示次数限制
            val limitShowTimes = bgInfo == null || bgInfo.userBaseAvatarMetaInfo?.avatarLikeId == 0L
            // A missing category entry, or an avatarLikeId of exactly 0, applies the limit. A null
            // meta or a null like id does not.
            if (limitShowTimes) {
                val exposureCountKey = "avatar_thoughts_try_it_show_times_$currentUid"
                // The per-uid count defaults to 0 and is only read here. With a configured limit
                // of 3, a stored count of 3 hides the button.
                if (Keva.getRepo("story_thought").getInt(exposureCountKey, 0) >= AvatarThoughtsConfigs.getConfigs().tryItButtonShowTimes) return false
            }
        }
        val aweme = videoItemParams.getAweme()
        // The feature flag is checked again, so both it and the aweme check must pass.
        return AvatarThoughtFeatureFlag.isEnabled() && StoryAvatarUtils.isAvatarThoughtAweme(aweme)
    }
}
