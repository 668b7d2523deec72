/*
 * Holds one emoji entry for a selectable list, along with an optional list of emoji and a group
 * name, and compares entries by value across all three fields. Both diff callbacks reuse equals,
 * so two items count as the same item only when their contents also match, and no change payload
 * is offered.
 */
package app.ui

class SelectEmojiItem(emoji: String, emojiList: List<String>?, groupName: String) : DiffItem2 {
    @JvmField
    val emoji: String
    @JvmField
    val emojiList: List<String>?
    @JvmField
    val groupName: String

    init {
        this.emoji = emoji
        this.emojiList = emojiList
        this.groupName = groupName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectEmojiItem) return false
        if (this.emoji != other.emoji) return false
        if (this.emojiList != other.emojiList) return false
        return this.groupName == other.groupName
    }

    /**
     * Combines the fields as (emoji * 31 + list) * 31 + group, with a null list adding 0, so items
     * that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result: Int = this.emoji.hashCode() * 31
        result = (result + (this.emojiList?.hashCode() ?: 0)) * 31 + this.groupName.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilderUtils.newBuilder()
        builder.append("BulletinSelectEmojiItem(emoji=")
        builder.append(this.emoji)
        builder.append(", emojiList=")
        builder.append(this.emojiList)
        builder.append(", groupName=")
        builder.append(this.groupName)
        builder.append(')')
        return StringBuilderUtils.build(builder)
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
