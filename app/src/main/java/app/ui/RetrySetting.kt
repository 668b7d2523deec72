/*
 * Holds an Int setting that is loaded lazily from Field.default and then cached.
 */
package app.ui

object RetrySetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_questionnaire_control_ab_test") }
}
