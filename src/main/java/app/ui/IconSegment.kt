/*
 * Immutable value pairing an icon with an optional description and an enabled flag, usable as a
 * SeriesMarker.
 */
package app.ui

data class IconSegment(
    public val icon: AvatarIconContent,
    public val iconDescription: String?,
    public val isEnabled: Boolean,
) : SeriesMarker
