/*
 * Shared limit config and excluded-word set that decide which history words count toward display
 * limits.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.middlepage.config.NewPostLimitConfig

object HistoryWordFilter {
    //历史反查词能否展示问题否展示
    @JvmField
    val postLimitConfig: NewPostLimitConfig = NewPostLimitConfig(2, 3)

    @JvmField
    val limitConfigLazy: Lazy<NewPostLimitConfig> = lazy { postLimitConfig }

    //历史反查词屏蔽词
    @JvmField
    val excludedWords: MutableSet<String> = mutableSetOf()

    @JvmStatic
    fun isEligibleWord(word: String?): Boolean {
        // False for null, for empty, or for any word in excludedWords.
        return !word.isNullOrEmpty() && word !in excludedWords
    }
}
