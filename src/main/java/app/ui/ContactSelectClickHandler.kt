/*
 * Handles a tap on a contact row. It reads the contact and the row type from the tapped view's
 * tags. In multi-select mode it toggles the contact in the adapter's selection, up to a cap.
 * Otherwise it opens a chat, or sends the panel's share package to that one contact. The
 * RelationSearchHolder supplies the adapter, the share state, the canSelect check and the
 * follow-up calls shareToContact and updateConfirmButton.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.service.IAwemeImManager
import com.ss.android.ugc.aweme.im.service.service.IIMContactManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS408S0200000_14

/**
 * 用于处理联系人列表项点击事件的Handler
 */
class ContactSelectClickHandler(val panel: RelationSearchHolder) {

    fun onItemClick(position: Int, v: View) {
        // Taps are ignored once the view's context is no longer alive.
        if (!ViewModelUtilsKt.isAlive(v.context)) {
            return
        }
        // 联系人与条目类型存放在 View 的 tag 中
        val imContact = v.getTag(83886080) as IMContact?
        val viewType = v.getTag(50331648) as Int?
        if (viewType == null || imContact == null) {
            // A row that is missing either tag does nothing.
            return
        }
        // Any other row type matches no branch and the tap does nothing.
        when (viewType) {
            50331648, 50331649 -> {
                val adapter = panel.adapter
                if (adapter != null && adapter.multiSelectMode) {
                    val selectedSize = adapter.selectedContacts.size
                    // The limit comes from ForwardLimitProvider only when the IM manager has a
                    // proxy. Otherwise the limit is null.
                    val limitation = (panel.imManager.value as IAwemeImManager).proxy?.let {
                        ForwardLimitProvider.getLimit()
                    }
                    // A null limit or a null status falls back to a cap of 10.
                    val number = limitation?.status ?: 10
                    val hasContainKey = adapter.selectedContacts.contains(imContact) ?: false
                    // At the cap, an already-selected contact can still be tapped to deselect it.
                    // For example, with a cap of 10 and 10 contacts selected, tapping a new
                    // contact shows the toast and returns, while tapping a selected one removes
                    // it.
                    if (selectedSize >= number && !hasContainKey) {
                        val string = panel.activity.resources.getQuantityString(R.plurals.g4, number, number)
                        val toast = ToastBuilder(panel.activity)
                        toast.setText(string)
                        toast.show()
                        return
                    }
                    // canSelect can refuse a contact, and it shows its own toast when the shared
                    // item is a picture or a restricted GIF.
                    if (!panel.canSelect(imContact)) {
                        return
                    }
                    var isAdd = true
                    if (adapter.selectedContacts.contains(imContact)) {
                        adapter.selectedContacts.remove(imContact)
                        isAdd = false
                    } else {
                        adapter.selectedContacts.add(imContact)
                    }

                    // The row is refreshed before the confirm button, so the button text shows the
                    // count after this toggle.
                    adapter.onItemSelectionChanged(position)
                    // Only adding a contact logs and sends the share through shareToContact.
                    // Removing a contact does not.
                    if (isAdd) {
                        panel.shareToContact(imContact)
                    }
                    panel.updateConfirmButton()
                } else {
                    // With no share package, the tap opens a chat instead of sending, unless the
                    // IM service is restricted.
                    if (panel.sharePackage == null) {
                        if (IMServiceProvider.getInstance().isRestricted()) {
                            return
                        }
                        (panel.contactManager.value as IIMContactManager).startChat(
                            panel.activity,
                            imContact,
                            AwS408S0200000_14(imContact, panel, 78)
                        )
                        return
                    }
                    if (!panel.canSelect(imContact)) {
                        return
                    }
                    // shareToContact sends its text share and link first, and then the dispatcher
                    // sends the package to this single contact.
                    panel.shareToContact(imContact)
                    InternalShareApiHolder2.getApi().getShareDispatcher().sendToContacts(
                        panel.activity,
                        panel.sharePackage,
                        arrayOf(imContact),
                        panel.sendSource,
                        ContactShareCallback(imContact, panel),
                        NoOpStringCallbackA()
                    )
                }
            }

            // This row type always opens a chat, whatever the selection mode.
            100663296 -> {
                if (IMServiceProvider.getInstance().isRestricted()) {
                    return
                }
                (panel.contactManager.value as IIMContactManager).startChat(
                    panel.activity,
                    imContact,
                    AwS408S0200000_14(imContact, panel, 79)
                )
            }
        }
    }
}
