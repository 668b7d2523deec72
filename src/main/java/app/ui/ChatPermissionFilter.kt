/*
 * Decides whether a chat action may go ahead. Host debug mode and the "enter_background" scene
 * always pass. Every other case, including both arguments null, passes only when ImPrivacyResolver
 * reports the settings as not restricted.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi

class ChatPermissionFilter(private val settings: IIMPrivacySettings) : ChatPermissionCheck {
    override fun isAllowed(scene: String?, source: String?): Boolean {
        val api = IMHostApi.instance
        if (api != null && api.isDebugMode()) return true
        if (scene == null && source == null) {
            return !ImPrivacyResolver.isRestricted(settings)
        }
        if (scene == "enter_background") return true
        return !ImPrivacyResolver.isRestricted(settings)
    }
}
