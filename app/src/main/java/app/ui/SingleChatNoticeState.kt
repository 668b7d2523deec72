/*
 * Immutable view state for single chat notices, with every field defaulting to false or null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class SingleChatNoticeState(
    val isMessageRequestUpgraded: Boolean = false,
    val mafUser: IMUser? = null,
    val receivedMinorProtectionNotice: Boolean = false
) : ViewState
