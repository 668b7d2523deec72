/*
 * Derives avatar paths from the Gecko common-channel manager found through pluggableSpi: the
 * state's current value is cast to a folder string, and any missing link returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager

object AvatarDuoGeckoHelper {

    fun getAvatarState(): ValueState? {
        return pluggableSpi(IDMGeckoCommonChannelManager::class.java)?.avatarState
    }

    fun getAvatarFolder(): String? {
        return getAvatarState()?.current as String?
    }

    fun getInvitationCardAvatarFile(): LocalFile? {
        // Example: folder "/a/b" gives LocalFile("/a/b/invitation_card_avatar.png").
        return getAvatarFolder()?.let { folder ->
            "$folder/"
                .let { "${it}invitation_card_avatar.png" }
                .let { LocalFile(it) }
        }
    }
}
