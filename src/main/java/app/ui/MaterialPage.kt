/*
 * Holds one fetched page of media items, its next cursor, the more-pages flag and a total count.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel

data class MaterialPage(
    val data: List<OnThisDayTiktokMediaModel>,
    val cursor: Long,
    val hasMore: Boolean,
    val totalCount: Long
)
