/*
 * Drama card list item compared in diffs by generated equality across all ten properties;
 * getChangePayload returns null, so no partial payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme

data class MiniDramaOverviewV1PowerItem(
    val collectionId: Long?,
    val title: String?,
    val cover: UrlModel?,
    val numWatched: Int?,
    val themeTagList: List<String>?,
    val startTimeInMs: Long?,
    val endTimeInMs: Long?,
    val videoId: Long?,
    val currentAweme: Aweme?,
    val clickHelper: DramaCardHelper
) : DiffItem {
    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        // Mirrors areItemTheSame: identity and content equality are the same here, since both use
        // the generated equals.
        return other == this
    }

}
