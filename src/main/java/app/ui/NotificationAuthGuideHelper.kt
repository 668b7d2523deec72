/*
 * Picks the manufacturer's own experiment flag for the notification settings auth guide, logs the
 * manufacturer and result, and returns that flag.
 */
package app.ui

import com.ss.android.ugc.awemepushlib.experiments.NotificationSettingPageAuthGuideExp
import com.ss.android.ugc.awemepushlib.experiments.NotificationSettingPageAuthGuideSamsungExp
import com.ss.android.ugc.awemepushlib.experiments.NotificationSettingPageAuthGuideXiaomiExp

object NotificationAuthGuideHelper {
    fun shouldShowAuthGuide(): Boolean {
        val manufacturer = DeviceManufacturer.get()
        // Only the exact strings "xiaomi" and "samsung" select their own experiments; any other
        // value, including different letter case, uses the general experiment.
        val isV1 = when(manufacturer) {
            "xiaomi" -> NotificationSettingPageAuthGuideXiaomiExp.isV1
            "samsung" -> NotificationSettingPageAuthGuideSamsungExp.isV1
            else -> NotificationSettingPageAuthGuideExp.isV1
        }
        val logLevel = LogConfig.level
        Logger.i("NotificationSettingPageAuthGuideHelper", "isV1, manufacturer: $manufacturer, isV1: $isV1")
        return isV1
    }
}
