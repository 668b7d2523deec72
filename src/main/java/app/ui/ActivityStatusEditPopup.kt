/*
 * Popup task that opens the activity status privacy sheet from the inbox, preset to the host's
 * current active status, or off when no host instance exists. showPopup shows the sheet with
 * onSelect as its choice handler, then notifies the popup manager and the status gate, and returns
 * the sheet object.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2

@PopupKey("inbox_activity_status_edit_pop")
class ActivityStatusEditPopup(
    private val activity: HostActivity,
    inboxFragmentV2: InboxFragmentV2,
    private val onSelect: (Boolean) -> Unit
) : ScenedBasePopupTask(inboxFragmentV2) {

    override fun getPriority(): Int {
        return 500
    }

    override fun showPopup(popupRequest: PopupRequest): Any? {
        return PrivacyPermissionSheet(
            activity,
            activity.supportFragmentManager,
            IMHostApi.instance?.isActiveStatusOn() ?: false
        ).apply {
            show4(onSelect)
            IMAlveVexApi.getManager().onPopupShown()
            ActivityStatusGate.onEnter(EnterSource2.INBOX_TITLE)
        }.sheet
    }
}
