/*
 * Holds an Int setting that is fetched once through Field.default and then cached.
 */
package app.ui

object FollowSetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_subcardList_border_rgb") }
}
