/*
 * Holds fixed emoji allow and deny arrays, filled in init, plus a lazily wrapped emoji value taken
 * from the emoji service.
 */
package app.ui

internal object EmojiConstants {
    @JvmField
    val EMOJI_WHITE_LIST: Array<String>
    @JvmField
    val TWEMOJI_WHITE_LIST: Array<String>
    @JvmField
    val EMOJI_BLACK_LIST: Array<String>

    val emojiLazy = DmtLazyExtensions.lazy {
        ImServiceProvider
            .getEmojiService()
            .emoji
    }
    init {
        EMOJI_WHITE_LIST = arrayOf<String>("😁", "😳", "😂")
        TWEMOJI_WHITE_LIST = arrayOf<String>("😁", "😂")
        EMOJI_BLACK_LIST = arrayOf<String>("😂", "😁", "😊")
    }
}
