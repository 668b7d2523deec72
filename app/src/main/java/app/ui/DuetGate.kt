/*
 * Lazily fetches an Int and a Boolean through Field.default, and isEnabled reports only the
 * Boolean.
 */
package app.ui

object DuetGate {

    val setting: Lazy<Int> = lazy { Field.default("ly_default_sendDuet") }

    val enabledSetting: Lazy<Boolean> = lazy { Field.default("ly_notsetmanual_change") }

    val isEnabled: Boolean
        get() = enabledSetting.value
}
