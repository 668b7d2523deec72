package app.ui

/**
 * Clickable state of a multi-guest control.
 *
 * @property clickable whether the control is clickable
 * @property source where the state comes from
 */
data class MultiGuestV3ClickableState(
        val clickable: Boolean,
        val source: String
)
