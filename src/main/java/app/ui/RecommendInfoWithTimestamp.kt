package app.ui

import com.ss.android.ugc.aweme.im.common.model.GroupRecEventTracking
import java.io.Serializable

/**
 * Serializable record of recommended user ids and tracking data, stamped with its cache time.
 */
data class RecommendInfoWithTimestamp(
    val recUserIds: List<Long?>? = emptyList(),
    val eventTracking: GroupRecEventTracking? = null,
    val timestamp: Long = 0L
) : Serializable
