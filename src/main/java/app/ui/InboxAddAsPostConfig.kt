package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object InboxAddAsPostConfig {

    val enableInboxAddAsPostValue = lazy(AFwS178S0000000_4.`get$arr$`(3787))

    fun isInboxAddAsPostEnabled(): Boolean {
        if (CommentLayoutSwitch.isNewLayout()) {
            return enableInboxAddAsPostValue.value as Boolean
        } else {
            return SettingsManager2.getPrimaryProvider().getBooleanSetting(31744, "enable_inbox_add_as_post", true, false)
        }
    }
}
