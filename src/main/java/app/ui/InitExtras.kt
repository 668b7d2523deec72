/*
 * Carries the initially selected contacts, the contact context and an optional uid to select by
 * default.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

data class InitExtras(
    val mutableSelectedContacts: Set<IMContact>,
    val contactContext: ContactContext,
    val defaultSelectUid: String?,
)
