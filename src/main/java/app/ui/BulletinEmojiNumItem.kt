/*
 * Represents a list item for an emoji count and tells a diffing list how to treat changes. The
 * same row is identified by itemId. Content counts as changed only when number or needAnimate
 * differs, and getChangePayload reports which of those two changed. equals and hashCode also cover
 * emojiShowCnt and emoji. Loading the class registers a named setting.
 */
package app.ui

class BulletinEmojiNumItem(
    val number: Int,
    val emojiShowCnt: Int,
    val itemId: String,
    var emoji: String,
    var needAnimate: Boolean,
) : DiffItem2 {

    /**
     * Because the field is transient, it is left out of JVM serialization. It is also absent from
     * equals, hashCode and toString.
     */
    @Transient
    var cachedText: String = ""

    /**
     * A change to emoji or emojiShowCnt alone does not count as a content change here.
     */
    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item is BulletinEmojiNumItem && item.number == this.number
                && item.needAnimate == this.needAnimate
    }

    override fun areItemTheSame(item: DiffItem2): Boolean {
        return item is BulletinEmojiNumItem && item.itemId == this.itemId
    }

    /**
     * The payload carries two flags in order, number changed and needAnimate changed. For example,
     * a new number with the same needAnimate gives (true, false). A different item type yields
     * null.
     */
    override fun getChangePayload(item: DiffItem2): Any? {
        val new = item as? BulletinEmojiNumItem ?: return null
        return ChangePayload(
            new.number != this.number,
            new.needAnimate != this.needAnimate
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinEmojiNumItem) return false
        if (number != other.number) return false
        if (emojiShowCnt != other.emojiShowCnt) return false
        if (itemId != other.itemId) return false
        if (needAnimate != other.needAnimate) return false
        if (emoji != other.emoji) return false
        return true
    }

    override fun hashCode(): Int {
        return (((number * 31 + emojiShowCnt) * 31 + itemId.hashCode()) * 31 + needAnimate.hashCode()) * 31 +
                emoji.hashCode()
    }

    override fun toString(): String {
        return "BulletinEmojiNumItem(number=$number, emojiShowCnt=$emojiShowCnt, itemId=$itemId, " +
                "needAnimate=$needAnimate, emoji=$emoji)"
    }

    companion object {
        // Registers the setting when the class is loaded.
        init {
            SettingsRegistry.getInstance().register(31744, 3, "bulletin_emoji_interaction_num_setting", true)
        }
    }
}
