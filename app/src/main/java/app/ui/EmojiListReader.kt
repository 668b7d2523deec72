/*
 * Reads a comma-separated emoji string from a lazily opened Keva repo and returns its non-empty
 * pieces, so a missing key gives no items.
 */
package app.ui

import com.bytedance.keva.Keva

class EmojiListReader {
    val emojiListLazy = lazy {
        Keva.getRepo("emoji_client_test_cache")
    }

    fun getEmojiList(): List<String> {
        val listStr =
            (emojiListLazy.value as Keva).getString(
                "emoji_list",
                ""
            )

        return listStr.split(",")
            .filter { it.isNotEmpty() }
    }
}
