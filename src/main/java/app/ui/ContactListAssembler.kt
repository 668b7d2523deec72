/*
 * Builds the final share-panel list by running four sections in a fixed order over one shared
 * ArrayList. The base contact list comes first, and the repost, add-to-story and private-profile
 * entries are appended after it in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class ContactListAssembler(val config: SharePanelConfigSource) : ContactListBuilderContract {

    val builders: List<SuggestionSection> by lazy {
        listOf(ContactListBuilder, RepostItemProvider, AddToStoryItemProvider, PrivateProfileItemProvider)
    }

    override fun assembleContacts(contacts: List<IMContact>, sp: SharePackage, contactContext: ContactContext): List<IMContact> {
        val result = ArrayList<IMContact>()
        val enterFrom = sp.extras?.getString("enter_from")
        val fromMethod = sp.extras?.getString("enter_method")
        // Is true only when enter_method is present and both long-press checks pass; it is passed
        // to every section as their long-press flag.
        val isLegacyPrivatePanel = fromMethod?.let {
            LongPressConfigHelper.isSupportedSource(it) && LongPressConfigHelper.isSupportedForPackage(sp, enterFrom)
        } ?: false
        for (builder in builders) {
            builder.addItems(contactContext, result, contacts, config, isLegacyPrivatePanel, sp)
        }
        return result
    }
}
