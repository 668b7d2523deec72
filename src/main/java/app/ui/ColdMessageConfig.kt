/*
 * Reads the message refresh config from settings once, on first access, and falls back to
 * DEFAULT_CONFIG when the lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.MessageContentRefreshConfig

internal object ColdMessageConfig {
    val DEFAULT_CONFIG = MessageContentRefreshConfig(-1, 30)
    val configLazy = lazy {
        SettingServiceV2.getValue(MessageContentRefreshConfig::class.java)
            ?: DEFAULT_CONFIG
    }
}
