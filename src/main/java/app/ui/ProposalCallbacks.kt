/*
 * Bundles pending invites with tap and timeout callbacks; onResult and onReject remain null.
 */
package app.ui

class ProposalCallbacks(
    val pendingInvites: List<PlaybookDetailFooterButtonParams>,
    val onTap: (String) -> Unit,
    val onTimeout: (Long) -> Boolean
) {
    val onResult: ((String, Int) -> Unit)? = null
    val onReject: ((String) -> Unit)? = null
}
