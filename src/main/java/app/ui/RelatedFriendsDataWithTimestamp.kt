package app.ui

import com.ss.android.ugc.aweme.newselector.repository.RelatedUserList
import java.io.Serializable

/**
 * Java serialization succeeds only if the map and its values are serializable.
 */
data class RelatedFriendsDataWithTimestamp(
    val relatedUserListMap: Map<Long, RelatedUserList> = emptyMap(),
    val timestamp: Long = 0 // Defaults to zero if not provided
) : Serializable
