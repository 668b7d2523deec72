package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

/** Parameters of a share message toast. */
@Suppress("LongParameterList")
data class ShareMessageToastParams(
    val contactList: List<IMContact>,
    val itemType: String,
    val enterFrom: String,
    val enterMethod: String,
    val aid: String?,
    val isNewGroup: Boolean,
    val isCreateGroupAndShare: Boolean,
    val excludedContactsCount: Int,
    val toastId: String,
    val streakShareScene: String? = null,
    val scene: String? = null,
    /** Panel source for mob reporting */
    val panelSource: String? = null,
    val forceNotInbox: Boolean = false,
    val isStoryFromFeed: Boolean = false,
)
