/*
 * Holds one layout container's parameters; only customInsets can be reassigned after construction.
 */
package app.ui

data class LinkMicLayoutSeiContainerInfo(
    val layoutId: String?,
    val layoutKey: String,
    val ratio: Double,
    val mode: String,
    val hasSplitLine: Boolean,
    var customInsets: LinkMicLayoutInsets?,
    val dslVersion: Long
)
