/*
 * Diff list entry holding an Aweme and its interaction hierarchy data; identity and contents both
 * use data-class equality over these two fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData

data class CaptionItem(val aweme: Aweme?, val interactionHierarchyData: NowFeedMobHierarchyData?) : DiffItem {

    override fun areItemTheSame(item: DiffItem): Boolean = item == this

    override fun areContentsTheSame(item: DiffItem): Boolean = item == this

    override fun getChangePayload(item: DiffItem): Any? = null
}
