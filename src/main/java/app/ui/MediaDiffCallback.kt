/*
 * Compares two kinds of list item, time-category headers and on-this-day media models, for a
 * diffing adapter. Identity uses categoryKey or id. Content equality uses title and count, or
 * selectIndex, thumbnail and duration. A pair of different or unknown types never matches. When
 * only selectIndex changes, a payload string is returned so that holders can refresh their
 * selection state alone.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel

class MediaDiffCallback : ItemComparator<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is TimeCategory && newItem is TimeCategory) {
            // Headers count as unchanged only when both title and count match, for example "Today"
            // with 3 against "Today" with 4 is a change.
            if (oldItem.title != newItem.title || oldItem.count != newItem.count) {
                return false
            }
            true
        } else if (oldItem is OnThisDayTiktokMediaModel && newItem is OnThisDayTiktokMediaModel
        ) {
            if (oldItem.selectIndex != newItem.selectIndex || oldItem.thumbnail != newItem.thumbnail || oldItem.duration != newItem.duration) {
                return false
            }
            true
        } else false
    }

    override fun areIdsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is TimeCategory && newItem is TimeCategory) {
            oldItem.categoryKey == newItem.categoryKey
        } else if (oldItem is OnThisDayTiktokMediaModel && newItem is OnThisDayTiktokMediaModel) {
            oldItem.id == newItem.id
        } else false
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // Only a selectIndex difference yields a payload; thumbnail or duration changes return
        // null and get no payload.
        if (oldItem is OnThisDayTiktokMediaModel && newItem is OnThisDayTiktokMediaModel && oldItem.selectIndex != newItem.selectIndex) {
            return "update_select_state" // 返回自定义Payload
        }
        return null
    }
}
