/*
 * Holds two Int settings, each fetched lazily and on its own from Field.default.
 */
package app.ui

object ListSetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_artist_baseline_list_isDolby") }

    val fallbackSetting: Lazy<Int> = lazy { Field.default("gmtTimeOut") }
}
