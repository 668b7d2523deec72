/*
 * Avatar source whose videos are named after the static and dynamic vid plus an .mp4 suffix;
 * prepare does nothing. It is available only when an avatar is set, its id is not 0, and
 * AvatarResourceManager finds its file in the host context. Equality compares avatar id, creation
 * time and status with any AvatarSource4.
 */
package app.ui

import android.content.Context

import webcast.data.multi_guest_social_data.Avatar

class AvatarMediaSource constructor(
    avatar: Avatar,
    isPreloadEnable: Boolean = true
) : AvatarSource4(avatar, isPreloadEnable) {
    /**
     * With a null avatar or videoStatic, the string template produces the text null.mp4.
     */
    override fun getStaticVideoPath() = "${avatar?.videoStatic?.vid}.mp4"

    override fun getDynamicVideoPath() = "${avatar?.videoDynamic?.vid}.mp4"

    override fun prepare() {}

    override fun isAvailable(): Boolean {
        if (avatar == null) return false
        if (avatar?.avatarId == 0L) return false

        val context: Context = DisplayUtils3.getHostContext()

        if (!AvatarResourceManager.hasAvatarFile(context, avatar!!)) return false

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AvatarSource4) return false
        return avatar?.avatarId == other.avatar?.avatarId
                && avatar?.createdAt == other.avatar?.createdAt
                && avatar?.status == other.avatar?.status
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
