/*
 * Decides whether two nullable lists hold matching elements in the same order: two nulls match,
 * one null or a size difference does not, and otherwise each index is compared until the first
 * mismatch returns false.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.profile.model.User

@JvmName("sameElements")
infix fun <T> List<T>?.sameElements(that: List<T>?): Boolean {
    if (this == null && that == null) {
        return true
    }
    if (this == null || that == null) {
        return false
    }
    if (size != that.size) {
        return false
    }
    indices.forEach {
        val thisItem = ListProtector.get(this, it)
        val thatItem = ListProtector.get(
            that,
            it
        )
        val same =
            when {
                // Only the left element's SameObjectMatcher is consulted, so swapping the
                // arguments can change the result.
                thisItem is SameObjectMatcher -> thisItem.isSame(
                    thatItem
                )

                thisItem is User && thatItem is User -> {
                    thisItem.uid == thatItem.uid && thisItem.shortId == thatItem.shortId && thisItem.nickname == thatItem.nickname
                }

                else -> thisItem == thatItem
            }
        if (!same) {
            return false
        }
    }
    return true
}
