/*
 * A hint dialog queued through the popup manager at priority 210. The user cannot dismiss it, and
 * its single action passes the activity to onConfirm.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

@PopupTag("feed_location_permission_hint")
class LocationHintPopup(
	private val activity: HostActivity,
	private val message: String?,
	private val onConfirm: (HostActivity) -> Unit
) : GlobalPopupTaskBase() {
	private val enabled = true

	override fun getPriority(): Int = 210
	override fun buildRequest(): PopupRequest = PopupRequest(activity, activity, null)

	override fun showPopup(request: PopupRequest): Any? {
		val dialog = AlertDialogBuilder(activity)
		dialog.setTitleRes(R.string.u2r)
		// A null message shows as an empty body.
		dialog.setMessage(message ?: "")
		dialog.cancelable = false
		DialogUtils.bindActions(dialog) {
			onAction { onConfirm(activity) }
		}
		dialog.setOnShowListener { /* no-op */ }
		return CoinTaskDialog(dialog).show()
	}
}
