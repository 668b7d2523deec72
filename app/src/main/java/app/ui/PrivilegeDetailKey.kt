/*
 * Immutable four-field key whose equals and hashCode compare all fields.
 */
package app.ui

data class PrivilegeDetailKey(
    val secAnchorId: String,
    val useNewPage: Boolean,
    val roomId: String,
    val liveSubOnlyLiveTier: Long
)
