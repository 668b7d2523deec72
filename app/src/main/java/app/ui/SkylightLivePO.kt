/*
 * Wraps a single profile User in a data class so that it compares by value.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class SkylightLivePO(
    val user: User
)
