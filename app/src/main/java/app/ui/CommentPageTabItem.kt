/*
 * Pairs a comment page fragment with its page type and display name, with equality and hashing
 * over all three fields so tab items compare by content.
 */
package app.ui

import androidx.fragment.app.Fragment

/** 评论 tab item */
class CommentPageTabItem(
    val pageType: Int,
    val fragment: Fragment,
    val pageName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentPageTabItem) return false
        if (fragment != other.fragment) return false
        if (pageType != other.pageType) return false
        if (pageName != other.pageName) return false
        return true
    }

    /**
     * Combines fragment, pageType and pageName, the same fields equals checks, so equal items
     * always hash alike.
     */
    override fun hashCode(): Int = (fragment.hashCode() * 31 + pageType) * 31 + pageName.hashCode()

    override fun toString(): String =
        "CommentPageTabItem(fragment=$fragment, pageType=$pageType, pageName=$pageName)"
}
