/*
 * Lazily fetches quick emoji settings and a converted fallback, each once on first read.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.quickcomment.QuickEmojiExtension

object QuickEmojiConfigHolder {

    val emptyExtensions = emptyArray<QuickEmojiExtension>()

    val quickEmojiConfigLazy = lazy { QuickEmojiConfigSettings.get() }
    private val quickEmojiConfig get() = quickEmojiConfigLazy.value

    /**
     * toModel runs once, inside the lazy.
     */
    val quickEmojiFallbackLazy = lazy { QuickEmojiConfigSettings.getFallback().toModel() }
    val quickEmojiFallback get() = quickEmojiFallbackLazy.value
}
