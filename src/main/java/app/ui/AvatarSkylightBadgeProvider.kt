/*
 * Builds the small coloured dot badge for an avatar from an optional AvatarStyleConfig2.
 * createNode chooses the active or inactive look from the key and passes it to buildBadgeNode.
 * buildBadgeNode derives colour, offsets, size and scale from the style's background and the
 * social-avatar feature. Skylight backgrounds get a size and scale that depend on that feature,
 * and all other backgrounds use profile or default dimensions.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.socialavatar.SocialAvatarFeature

class AvatarSkylightBadgeProvider(
    val style: AvatarStyleConfig2?
) : AvatarStateMachine() {
    override fun getConfig(): StoryInput? {
        return style
    }

    /**
     * Active keys always get a badge; inactive keys get one only when a style exists and
     * showOnInactive is true; any other key throws.
     */
    override fun createNode(storyKey: StoryStateKey): AvatarBadgeConfig? {
        return when (storyKey) {
            is IsActivePod -> buildBadgeNode(true)
            is IsInactivePod -> {
                val config = style
                if (config != null && config.showOnInactive) {
                    buildBadgeNode(false)
                } else {
                    null
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun buildBadgeNode(active: Boolean): AvatarBadgeConfig {
        // 获取颜色和布局偏移
        val color = if (active) style?.activeColor ?: 0 else style?.inactiveColor ?: 0
        // Only the profile background uses its own offsets; every other background uses the
        // default layout.
        val pos = when (style?.background) {
            AvatarBackground.PROFILE -> LayoutOffsets(
                horizontal = { R.dimen.avatar_dot_profile_offset_horizontal },
                vertical = { R.dimen.avatar_dot_profile_offset_vertical }
            )
            else -> BadgeLayoutConfig.DEFAULT
        }

        // 获取尺寸配置
        val background = style?.background
        val isSkylight = background == AvatarBackground.INBOX_TOP_LIST ||
            background == AvatarBackground.FOLLOW_SKYLIGHT ||
            background == AvatarBackground.FRIENDS_SKYLIGHT
        // The first matching branch wins. A skylight background gets the legacy size when the
        // feature is missing or not enabled, and the regular dot size when it is enabled.
        val size: (AvatarSizeData) -> Int = when {
            isSkylight && SocialAvatarFeature.getDefaultSocialAvatarFeature()?.isEnabled() != true -> {
                { R.dimen.avatar_dot_size_legacy }
            }
            isSkylight && DeviceFlags.isFlagEnabled() &&
                SocialAvatarFeature.getDefaultSocialAvatarFeature()?.isEnabled() != true -> {
                { R.dimen.avatar_dot_size_small }
            }
            isSkylight && SocialAvatarFeature.getDefaultSocialAvatarFeature()?.isEnabled() == true -> {
                { R.dimen.avatar_dot_size }
            }
            else -> {
                {
                    if (background == AvatarBackground.PROFILE) {
                        R.dimen.avatar_dot_size_profile
                    } else {
                        R.dimen.avatar_dot_size_default
                    }
                }
            }
        }

        // 获取头像放大倍数
        val scale: (AvatarSizeData) -> Float = if (isSkylight) {
            val avatarFeature = SocialAvatarFeature.getDefaultSocialAvatarFeature()
            // The scale is fetched once here for the mapped entry type and captured, so the lambda
            // ignores its size argument; without the feature it returns 1f.
            val avatarScale = avatarFeature?.let {
                val entryType = when (background) {
                    AvatarBackground.INBOX_TOP_LIST -> InboxEntryType.INBOX_TOP_LIST
                    AvatarBackground.FOLLOW_SKYLIGHT -> InboxEntryType.FOLLOW_SKYLIGHT
                    AvatarBackground.FRIENDS_SKYLIGHT -> InboxEntryType.FRIENDS_SKYLIGHT
                    else -> InboxEntryType.DEFAULT
                }
                it.getAvatarScale(entryType)
            }
            ({ avatarScale ?: 1f })
        } else {
            { background?.defaultScale ?: 1f }
        }

        // 创建节点配置
        val dotUIData = AvatarDotUIData(
            color = color,
            position = pos,
            size = size,
            scale = scale
        )

        val nodeSpec = AvatarNodeActive(dotUIData)
        return AvatarBadgeConfig(nodeSpec)
    }
}
