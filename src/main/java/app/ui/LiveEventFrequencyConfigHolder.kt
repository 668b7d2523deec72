/*
 * Supplies the live-event frequency-control config, read through SettingsManagerHelper under the
 * InboxSkylightEcLiveEventFrequency key, with defaultConfig as the fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.ab.InboxSkylightEcLiveEventFrequencyConfig
import com.ss.android.ugc.aweme.inbox.ab.LiveEventAdjustPriorityFc
import com.ss.android.ugc.aweme.inbox.ab.LiveEventExitFc

object LiveEventFrequencyConfigHolder {

    // 内置缺省：退出逻辑默认开，优先级调整默认开
    private val defaultConfig = InboxSkylightEcLiveEventFrequencyConfig(
        LiveEventExitFc(
            true,
            7L
        ),
        LiveEventAdjustPriorityFc(
            true,
            1,
            emptyMap(),
            3L
        )
    )

    /**
     * getConfig returns this Lazy's value, so callers get whatever SettingsManagerHelper resolves
     * for the key.
     */
    private val configLazy: Lazy<InboxSkylightEcLiveEventFrequencyConfig> =
        SettingsManagerHelper.getLazy(
            key = "InboxSkylightEcLiveEventFrequency",
            default = defaultConfig
        )

    /**
     * 获取当前直播活动频控配置，保证非空
     */
    @JvmStatic
    fun getConfig(): InboxSkylightEcLiveEventFrequencyConfig =
        configLazy.value
}
