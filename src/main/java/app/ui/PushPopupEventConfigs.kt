/*
 * Loads PushPopupEventSettings under the push_popup_event key with a built-in default and splits
 * it into holders for the enable flag, the in-session interval and count, and the daily limit.
 * isPopupEnabled casts the first holder's value to Boolean.
 */
package app.ui

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPopupEventSettings

object PushPopupEventConfigs {

    val pushPopupSettings = PushPopupEventSettings(true, 30, 24 * 60, 50)

    val popupSettingsLazy = LazyFactory2.of { SettingsManager.getInstance().getSettingsModelWithFallback("push_popup_event", PushPopupEventSettings::class.java, pushPopupSettings) }

    val popupEnabledLazy = LazyFactory2.of { popupSettingsLazy.value.isEnable }

    val minIntervalLazy = LazyFactory2.of { popupSettingsLazy.value.getMinIntervalInSession() }

    val maxCountLazy = LazyFactory2.of { popupSettingsLazy.value.getMaxCountInSession() }

    val dailyLimitLazy = LazyFactory2.of { popupSettingsLazy.value.getCountLimitPerDay() }

    fun isPopupEnabled(): Boolean = popupEnabledLazy.value as Boolean
}
