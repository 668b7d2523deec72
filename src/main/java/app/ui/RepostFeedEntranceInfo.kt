/*
 * Repost feed tab entrance data: tab visibility plus optional new-content users and metas.
 */
package app.ui

import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentMeta
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentUser

data class RepostFeedEntranceInfo(
    val tabShownStatus: Boolean = false,
    val newContentUsers: List<RepostNewContentUser>? = null,
    val newContentMetas: List<RepostNewContentMeta>? = null,
)
