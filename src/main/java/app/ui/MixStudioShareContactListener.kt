/*
 * Handles contact-list events for the mix studio direct-message share module and routes them to
 * the MixStudioShareDMAssem it wraps. Picking the ShareIconContact entry opens either a contact
 * panel or a share sheet, depending on ShareMorePanelOptConfig, and passes along the typed message
 * and the current selection. Picking any other contact updates the share controller's selected set
 * and forwards the change to the assem's callback. When contacts load, the chat controller's job
 * restarts with them and the list controller is refreshed with at most the first 15.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.service.analytics.ILogger
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem

class MixStudioShareContactListener(
    private val assem: MixStudioShareDMAssem,
) : ShareActionCallback3 {

    override fun onContactsDiffed(oldContacts: List<IMContact>, newContacts: List<IMContact>) {}

    override fun onContactSelected(contact: IMContact, selected: Boolean): Boolean {
        // A ShareIconContact never joins the selection: this branch notifies the assem, opens a
        // panel only when a host activity exists, and returns false.
        if (contact is ShareIconContact) {
            // The "more" entry opens the full share panel instead of toggling a selection
            assem.im().notifyMoreClicked()
            val assem = this@MixStudioShareContactListener.assem
            val context = assem.getHostActivity()
            if (context != null) {
                // Nothing opens unless the product-list state holds a SharePackage; a null state
                // or another BaseSharePackage type skips silently.
                val bsp: BaseSharePackage? = assem.productListStateLazy.value?.sharePackage
                if (bsp is SharePackage) {
                    val share_package = bsp
                    if (share_package != null) {
                        // These extras are written into the package before the panel is built, so
                        // the panel sees them; the draft message is carried only when it is
                        // non-empty.
                        putExtra("cancel_toast", "false", share_package.extras)
                        val message = assem.shareController?.getInputMessage()
                        if (message != null && StringParser.isNotEmpty(message)) {
                            putExtra("default_edit_text_msg", message, share_package.extras)
                        }
                        // Both branches log the same "more" share event with the current uid; only
                        // the UI that is created differs.
                        if (ShareMorePanelOptConfig.isOptStyle()) {
                            InternalShareApiHolder2.api.sharePanelService.createContactPanel(
                                context, share_package, null, assem.shareController?.getSelectedContacts(),
                                false, null, false, null, false, true, null, false,
                                true,
                                assem.fragment, null
                            )
                            (pluggableSpi(ILogger::class.java) as ILogger?)?.logShare(
                                share_package, "more",
                                ServiceLocator15.instance.uid
                            )
                        } else {
                            showDialog(
                                ShareServiceProvider2.provider.shareService.createShareSheet(
                                    context, share_package, null,
                                    assem.shareController?.getSelectedContacts(),
                                    false, null, false, null, false, true, false, false, null, false,
                                    false, false, null
                                )
                            )
                            (pluggableSpi(ILogger::class.java) as ILogger?)?.logShare(
                                share_package, "more",
                                ServiceLocator15.instance.uid
                            )
                        }
                    }
                }
            }
            return false
        } else {
            // The controller's selected set is added to or removed from only when
            // MapUtils7.isNotEmpty reports it non-empty, while the assem callback hears the change
            // in every case.
            if (selected) {
                val selectedContacts = assem.shareController?.getSelectedContacts()
                if (MapUtils7.isNotEmpty(selectedContacts)) {
                    selectedContacts?.add(contact)
                }
            } else {
                val selectedContacts2 = assem.shareController?.getSelectedContacts()
                if (MapUtils7.isNotEmpty(selectedContacts2)) {
                    selectedContacts2?.remove(contact)
                }
            }
            assem.callback?.onContactSelected(contact, selected)
            return true
        }
    }

    /**
     * Clicks are never consumed here: false is returned for every contact.
     */
    override fun onContactClicked(contact: IMContact, selected: Boolean, fragment: Fragment): Boolean = false

    /**
     * The chat job restarts with the full loaded list even when no list controller exists.
     */
    override fun onContactsLoaded(contacts: List<IMContact>) {
        val value = assem.chatControllerLazy.value
        value?.restartJob(MixStudioShareContactsFetcher(contacts, null))
        val listController = assem.listController
        if (listController != null) {
            // Only the first 15 contacts are handed to the list
            val list = if (contacts.size > 15) contacts.subList(0, 15) else contacts
            val resolveFragment = resolveFragment(assem)
            assem.context
            listController.refreshContacts(resolveFragment, list)
        }
    }

    override fun onLoadFailed(err: Throwable, contacts: List<IMContact>) {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("Load contacts error, ")
                .append(err.message)
        )
    }

    override fun onContactRemoved(contact: IMContact) {}
}
