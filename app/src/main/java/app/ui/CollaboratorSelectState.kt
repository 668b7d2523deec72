/*
 * Holds a User that was picked as a collaborator, with a flag saying whether it is selected.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class CollaboratorSelectState(
    val user: User = User(),
    val isSelect: Boolean = true,
)
