/*
 * Wraps an aid and a toast flag as a PairedText action.
 */
package app.ui

internal data class PrivateModeAction(override val aid: String, val showToast: Boolean) : PairedText(aid) {
    override fun toString(): String = "PrivateModeChange(aid=$aid, showToast=$showToast)"
}
