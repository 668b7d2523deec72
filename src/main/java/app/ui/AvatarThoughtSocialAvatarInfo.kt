package app.ui

import com.ss.android.ugc.aweme.story.note.avatar.AvatarMetaInfoWithCategory
import com.ss.android.ugc.aweme.story.note.avatar.UserBaseAvatarStruct

/**
 * @Description 聚合的社区化形象数据
 */
data class AvatarThoughtSocialAvatarInfo(
    val userBaseAvatarStruct: List<UserBaseAvatarStruct>?,
    val userBaseAvatarMeta: List<AvatarMetaInfoWithCategory>?,
    var hasValidAvatarSelfie: Boolean?
)
