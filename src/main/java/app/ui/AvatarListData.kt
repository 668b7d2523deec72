/*
 * Carries avatar-list display data, with every field defaulted, and offers checks against a list
 * position or against another instance's users.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.model.User

class AvatarListData(
    val source: IconActionListener? = null,
    val urlModels: List<UrlModel> = emptyList(),
    val items: List<StrokeConfig> = emptyList(),
    val users: List<User> = emptyList(),
    val extraMap: HashMap<String, List<String>> = hashMapOf(),
    val title: String = "",
    val label: String? = null,
    val displayConfig: ToolBarIconState = ToolBarIconState(),
    val position: Int = -1,
    val tags: List<BackgroundMode2> = emptyList()
) {
    /**
     * A null argument never matches, and an unset position of -1 matches an argument of -1.
     */
    fun matchesPosition(position: Int?): Boolean {
        val currentPosition = this.position
        return position != null && currentPosition == position
    }

    fun hasSameAvatars(event: AvatarListData?): Boolean {
        return if (event == null) {
            false
        } else {
            // Compares ordered lists of uid and thumbnail-uri pairs, so order and count matter and
            // all other fields are ignored.
            users.map { Pair(it.uid, it.avatarThumb.uri) } == event.users.map {
                Pair(
                    it.uid,
                    it.avatarThumb.uri
                )
            }
        }
    }

}
