/*
 * Forwards contact-list events from the share panel to the head view model held in a shared
 * ContactsState. On selection, the view model is asked first. For group items, the fragment's hint
 * text then follows the selected set, and finally a select or deselect is reported.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment
import com.ss.android.ugc.tiktok.lite.R

class ContactPanelCallback3(val panelHolder: ContactsState) : ShareActionCallback3 {

    /**
     * Returns the view model's answer, or false when it is null. A null selected set counts as
     * size 0, so the hint is cleared. The hint only changes when the fragment is a
     * SkeletonSharePanelFragment.
     */
    override fun onContactSelected(contact: IMContact, z: Boolean): Boolean {
        val handled = panelHolder.imHeadViewModel?.onContactSelected(contact, z) ?: false
        val type = panelHolder.item.itemType
        if (type == "group") {
            val selectedSet = panelHolder.imHeadViewModel?.panelViewModel?.getSelectedSet()
            if ((selectedSet?.size ?: 0) > 0) {
                (panelHolder.fragment as? SkeletonSharePanelFragment)?.run {
                    setHintText(ApplicationProvider.appContext.getString(R.string.jx6))
                }
            } else {
                (panelHolder.fragment as? SkeletonSharePanelFragment)?.run {
                    setHintText(null)
                }
            }
        }
        // z alone picks the report, whether or not the view model handled the contact.
        if (z) {
            ShareClickReporter.reportContactSelected()
        } else {
            ShareClickReporter.reportContactDeselected()
        }
        return handled
    }

    override fun onContactClicked(contact: IMContact, z: Boolean, fragment: Fragment): Boolean {
        return false
    }

    override fun onContactsLoaded(contacts: List<IMContact>) {
        panelHolder.imHeadViewModel?.onContactsLoaded(contacts)
    }

    override fun onContactsDiffed(oldList: List<IMContact>, newList: List<IMContact>) {}

    override fun onLoadFailed(e: Throwable, contacts: List<IMContact>) {}

    override fun onContactRemoved(contact: IMContact) {
        panelHolder.imHeadViewModel?.onContactRemoved(contact)
    }
}
