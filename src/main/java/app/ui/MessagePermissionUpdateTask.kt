/*
 * Popup task at priority 491 that shows a bottom sheet holding a group chat prompt view in the
 * given fragment manager, with an attach callback bound to this task; showPopup returns the sheet.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.AwS557S0100000_30

@PopSceneName("dm_message_permission_update")
class MessagePermissionUpdateTask(
    val fragmentManager: FragmentManager,
    val eventName: String,
    val resultCallback: TextResultCallback,
    host: PopupHost5?
) : ScenedBasePopupTask(host) {

    override fun getPriority(): Int = 491

    override fun showPopup(popupRequest: PopupRequest): Any? {
        val newBuilder = SheetConfig7(false, 0)
        val f = GroupChatPromptView(popupRequest.context)
        f.setOnAttachCallback(AwS557S0100000_30(this, 1729))
        val sheet = newBuilder.sheet
        sheet.contentView = f
        sheet.show(fragmentManager, "MessagePermissionUpdateSheet")
        return sheet
    }
}
