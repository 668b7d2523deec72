/*
 * Holds the real-time message tracker settings, read once on first access under a lock.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.message.LiveMessageRealTimeTrackerSettings

object ConfigHolder134 {

    @JvmField
    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LiveMessageRealTimeTrackerSettings.config
    }

}
