/*
 * Immutable payload with an optional author uid and a selected-state flag, which default to null
 * and false.
 */
package app.ui

data class ContactChangePayload(
    val needRefreshAuthorUid: String? = null,
    val needRefreshSelectedState: Boolean = false
)
