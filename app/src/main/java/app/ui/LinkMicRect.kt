/*
 * Describes a rectangle as an origin point plus a size.
 */
package app.ui

data class LinkMicRect(
    val origin: LinkMicPoint,
    val size: LinkMicSize,
)
