/*
 * Holds a chip's text, optional icons on either side and an enabled flag.
 */
package app.ui

data class LabelChip(
    val label: String,
    val leadingIcon: ChipIcon? = null,
    val trailingIcon: ChipIcon? = null,
    val isEnabled: Boolean = true
)
