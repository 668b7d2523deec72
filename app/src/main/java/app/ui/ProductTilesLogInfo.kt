/*
 * Holds a tag and a refer string together as one immutable value.
 */
package app.ui

data class ProductTilesLogInfo(
    val tag: String,
    val refer: String
)
