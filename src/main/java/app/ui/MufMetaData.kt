/*
 * Model data holding a user, a draft-message supplier, a type and an interaction type.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class MufMetaData(
    val user: User,
    val draftMessage: () -> String,
    val type: MufType?,
    val interactionType: String?
) : ModelData()
