/*
 * Resolves the host badge from a settings string. An empty string yields a shared default badge.
 * Otherwise the string is parsed as JSON with Gson on the first call and the result is cached, and
 * any parse exception falls back to the default badge.
 */
package app.ui

import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveMessageItemsHostBadgeSetting

internal object HostBadgeHolder {
    var hostBadgeCache: BadgeStruct? = null

    val defaultBadgeLazy = lazy {
        BadgeStruct()
    }

    fun getHostBadge(): BadgeStruct? {
        val str = LiveMessageItemsHostBadgeSetting.getHostBadgeStr()
        return if (str.isEmpty()) {
            defaultBadgeLazy.value
        } else {
            // The cache is filled only once, so later changes to the setting string are not parsed
            // again.
            if (hostBadgeCache == null) {
                hostBadgeCache = try {
                    GsonHolder.gson.fromJson(str, BadgeStruct::class.java)
                } catch (ignored: Exception) {
                    defaultBadgeLazy.value
                }
            }
            hostBadgeCache
        }
    }
}
