/*
 * Holds two nullable string settings, each loaded lazily and independently from Field.default.
 */
package app.ui

object ChartSetting {

    val setting: Lazy<String?> = lazy { Field.default("ly_allmaterial_catelog_wheel") }

    val fallbackSetting: Lazy<String?> = lazy { Field.default("ly_baseLine_topselet") }
}
