/*
 * Holds an Int setting supplied by Field.default when the value is first needed.
 */
package app.ui

object OnboardSetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_btn_eventType_albumid") }
}
