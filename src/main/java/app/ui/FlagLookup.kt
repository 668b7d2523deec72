/*
 * Answers whether a token's flag is enabled, using a table loaded on first use; unknown tokens
 * read as disabled.
 */
package app.ui

import com.bytedance.android.btm.api.util.LazyKt

/**
 * 开关查询
 */
object FlagLookup {

    /** 开关表 */
    private val map: Map<String, FlagEntry2> by LazyKt.lazyNonNull { loadFlagMap() }

    fun isEnabled(entryToken: String): Boolean {
        return map[entryToken]?.enabled ?: false
    }

}
