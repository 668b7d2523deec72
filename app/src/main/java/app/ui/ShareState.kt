/*
 * Immutable holder that groups a share type, a per-conversation boolean map, a share package and a
 * contact list.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.sharer.model.SharePackage

data class ShareState(
    val type: String,
    val conversationMap: Map<String, Boolean>,
    val sharePackage: SharePackage,
    val list: List<IMContact>
)
