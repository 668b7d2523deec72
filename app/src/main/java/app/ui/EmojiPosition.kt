/*
 * Records an emoji's character sequence together with its start and end offsets, and compares
 * positions by all three values.
 */
package app.ui

class EmojiPosition(
    val start: Int,
    val end: Int,
    val emoji: CharSequence
) {
    /**
     * emoji compares with the CharSequence's own equals, so a String and another CharSequence type
     * holding the same characters may not match.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherEmojiPositon = other as? EmojiPosition ?: return false
        if (start != otherEmojiPositon.start) {
            return false
        }
        if (end != otherEmojiPositon.end) {
            return false
        }
        if (emoji != otherEmojiPositon.emoji) {
            return false
        }
        return true
    }

    /**
     * For example, start 1 and end 3 give (1 * 31 + 3) * 31 = 1054 before emoji's hash is added.
     */
    override
    fun hashCode(): Int =
        (start.hashCode() *
        31 +
        end.hashCode()) *
        31 +
        emoji.hashCode()

    override
    fun toString(): String =
        "EmojiPositon(" +
                "start=$start, " +
                "end=$end, " +
                "emoji=$emoji)"
}
