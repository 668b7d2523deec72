/*
 * Serializable pair of string extras and invited users; both default to empty collections.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import java.io.Serializable

data class CollabEditPageInitInfo(
    val extraInfo: Map<String, String> = emptyMap(),
    val invited: List<User> = emptyList(),
) : Serializable
