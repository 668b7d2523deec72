package app.ui

object PrivacyGate {

    val setting: Lazy<Int> = lazy { Field.default("ly_not_can_follow_list") }

    /**
     * isEnabled reads this only when setting equals 1; values such as 0 or 2 give true.
     */
    val rawSetting: Lazy<Boolean> = lazy { Field.default("ly_not_can_follow_list_switch") }

    /** When the setting is 1 the result comes from [rawSetting]; otherwise it is always true. */
    val isEnabled: Boolean
        get() = if (setting.value == 1) rawSetting.value else true
}
