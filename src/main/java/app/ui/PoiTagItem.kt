/*
 * Diff item for tag lists. Two items are the same item when their ids match, and have the same
 * contents when their content tags are equal. poiDetailTagStyle is ignored by both checks.
 * Returning no payload means a change triggers a full rebind.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTag
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTagStyle

data class PoiTagItem(
    val id: Int,
    val content: PoiDetailTag,
    val poiDetailTagStyle: PoiDetailTagStyle?
) : DiffItem {
    override fun areContentsTheSame(oldItem: DiffItem): Boolean {
        if (oldItem !is PoiTagItem) {
            return false
        }
        return content == oldItem.content
    }

    override fun areItemTheSame(oldItem: DiffItem): Boolean {
        if (oldItem !is PoiTagItem) {
            return false
        }
        return id == oldItem.id
    }

    override fun getChangePayload(oldItem: DiffItem): Any? {
        return null
    }
}
