/*
 * Holds a layout mode string and a split-line flag that can be changed.
 */
package app.ui

data class ExternalLinkMicLayoutContainer(
    val mode: String,
    var hasSplitLine: Boolean
)
