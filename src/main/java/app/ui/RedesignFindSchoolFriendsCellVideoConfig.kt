/*
 * Data holder for a school-friends video cell: its user, mutable video list and video counts,
 * corner radius, tracking status, isFilterConnection and isInSearchPage values defaulting to 0,
 * and entry page.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

data class RedesignFindSchoolFriendsCellVideoConfig(
    val user: User,
    var awemeList: List<Aweme>,
    var normalVideoSize: Int = 0,
    var repostVideoSize: Int = 0,
    val cornerRadius: Float = 0F,
    val trackerConfig: CardStatus2? = null,
    val isFilterConnection: Int? = 0,
    val isInSearchPage: Int? = 0,
    val enterPosition: EnterPage = EnterPage.DEFAULT_PAGE
)
