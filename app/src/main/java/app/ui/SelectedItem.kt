/*
 * Pairs a post with an int page type. Equality and hashing use both fields, so the same post under
 * two page types gives two unequal values.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SelectedItem(
    val pageType: Int,
    val aweme: Aweme,
) {
    override fun toString(): String = "SelectedItem(pageType=$pageType, aweme=$aweme)"

    override fun hashCode(): Int {
        // The hash starts from pageType itself; for example, pageType 2 gives 31*2 plus the aweme
        // hash.
        var result = pageType
        result = 31 * result + aweme.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedItem) return false
        if (pageType != other.pageType) return false
        if (aweme != other.aweme) return false
        return true
    }
}
