/*
 * Holds a Boolean setting fetched lazily from Field.default, with no derived flag.
 */
package app.ui

object EffectSetting {

    val setting: Lazy<Boolean> = lazy { Field.default("activityrgbBorder") }
}
