package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3CommentAvatarConfig

/**
 * Holds the comment avatar configuration of the Friends tab.
 */
class AvatarConfigHolder {
    companion object {
        /**
         * Fetched once on first access and then cached in the companion.
         */
        val configValue by lazy {
            FriendsV3CommentAvatarConfigGetter.get()
        }

        /**
         * Reads the cached config, so the first call triggers the fetch.
         */
        fun isButtonBackgroundEnabled() = configValue.enableButtonBackground

        val defaultConfig = FriendsV3CommentAvatarConfig(false, false)
    }
}
