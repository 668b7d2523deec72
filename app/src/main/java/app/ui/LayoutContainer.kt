/*
 * Holds a layout mode string and whether a split line is present.
 */
package app.ui

data class LayoutContainer(
    val mode: String,
    val hasSplitLine: Boolean
)
