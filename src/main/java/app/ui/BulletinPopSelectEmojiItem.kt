/*
 * Emoji entry whose identity check compares only the emoji text and whose contents check compares
 * emoji plus type; itemId never takes part in either.
 */
package app.ui

data class BulletinPopSelectEmojiItem(
    val emoji: String = "",
    val type: Int = EmojiType.EMOJI.type,
    val itemId: String
) : DiffItem2 {

    override fun areItemTheSame(otherItem: DiffItem2): Boolean {
        return otherItem is BulletinPopSelectEmojiItem &&
                emoji == otherItem.emoji
    }

    override fun areContentsTheSame(otherItem: DiffItem2): Boolean {
        return otherItem is BulletinPopSelectEmojiItem &&
                emoji == otherItem.emoji &&
                type == otherItem.type
    }

    /**
     * Returns null for any other item kind; otherwise it flags each differing field, e.g. the same
     * emoji with a new type gives only isTypeChange true.
     */
    override fun getChangePayload(otherItem: DiffItem2): Any? {
        return (otherItem as? BulletinPopSelectEmojiItem)?.let {
            DiffPayload(
                isEmojiChange = it.emoji != emoji,
                isTypeChange = it.type != type
            )
        }
    }
}
