/*
 * Keeps one shared default GroupChatConfig and also exposes it as a Lazy that yields that same
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.fangroup.settings.GroupChatConfig

internal object FanGroupConfigs {
    val defaultChatConfig: GroupChatConfig = GroupChatConfig()
    val defaultChatConfigLazy = lazy { defaultChatConfig }
}
