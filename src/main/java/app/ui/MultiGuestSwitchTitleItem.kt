/*
 * Holds the selectable entry types and the selected one, which may be null.
 */
package app.ui

data class MultiGuestSwitchTitleItem(
    val itemsList: List<InviteEntryType>,
    var selectedItem: InviteEntryType?
)
