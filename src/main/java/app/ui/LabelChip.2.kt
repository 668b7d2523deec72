/*
 * Text chip content with optional leading and trailing icons, enabled by default.
 */
package app.ui

data class LabelChip(
    val label: String,
    val leadingIcon: BadgeIconContent? = null,
    val trailingIcon: BadgeIconContent? = null,
    val isEnabled: Boolean = true,
) : ChipContent
