/*
 * Play feed entry for power cards that narrows the base diff checks to its own type.
 */
package app.ui

/*
同一个Item由房间ID+卡片标题确定
*/
class PlayFeedPowerItem(override val data: PlayFeedDataItem) : PlayFeedItem(data) {

    override fun areItemTheSame(item: DiffItem): Boolean {
        return if (item is PlayFeedPowerItem) {
            this.data.roomId == item.data.roomId &&
                this.data.cardTitle == item.data.cardTitle
        } else {
            false
        }
    }

    override fun areContentsTheSame(item: DiffItem): Boolean {
        // Contents match on room ID, title, both tag texts and linked user count only, so a
        // changed room or a swapped user with the same count is not seen as a change.
        return if (item is PlayFeedPowerItem) {
            this.data.roomId == item.data.roomId &&
                this.data.cardTitle == item.data.cardTitle &&
                this.data.playTag?.text == item.data.playTag?.text &&
                this.data.relationTag?.text == item.data.relationTag?.text &&
                this.data.linkedUserList?.size == item.data.linkedUserList?.size
        } else {
            false
        }
    }

    /**
     * Equality compares the whole data object, which is stricter than areContentsTheSame; hashCode
     * uses the same data.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayFeedPowerItem) return false
        if (this.data == other.data) return true
        return false
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("PlayFeedPowerItem(cardFeedItem=")
            append(data)
            append(')')
        }
    }
}
