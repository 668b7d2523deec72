/*
 * Base for play feed entries that wrap a PlayFeedDataItem and answer list-diff checks. By default
 * two entries are the same item when they share a concrete class, and have the same contents when
 * they are equal. getChangePayload is final and returns null, so subclasses cannot supply
 * payloads.
 */
package app.ui

abstract class PlayFeedItem(open val data: PlayFeedDataItem) : DiffItem {

    /** item所属的section */
    val section = "play_card_feed"
    override fun toString(): String = buildString {
        append(this@PlayFeedItem.javaClass.simpleName)
        append("[section:")
        append(section)
        append(",topLiveTitle:")
        append(data.cardTitle)
        append(",playTag:")
        append(data.playTag)
        append(",relationTag:")
        append(data.relationTag)
        append(",linkedUserList:")
        append(data.linkedUserList)
        append(']')
    }

    override fun areContentsTheSame(item: DiffItem): Boolean {
        return item == this
    }

    final override fun getChangePayload(item: DiffItem): Any? {
        return null
    }

    override fun areItemTheSame(item: DiffItem): Boolean {
        return if (section == "you_may_like") {
            item == this
        } else {
            item.javaClass == this.javaClass;
        }
    }
}
