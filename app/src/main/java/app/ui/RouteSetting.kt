/*
 * Holds an Int setting read through Field.default on first access only.
 */
package app.ui

object RouteSetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_cancle_group") }
}
