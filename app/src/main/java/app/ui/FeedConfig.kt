/*
 * Holds two optional predicates over an Aweme, and compares, hashes and prints configs by those
 * function objects, with a null predicate hashing as 0.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

public class FeedConfig(
    val enablePostDelete: ((Aweme) -> Boolean)? = null,
    val supportReEditAfterPost: ((Aweme) -> Boolean)? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedConfig) return false

        // Function values compare by their own equals, so two separately written lambda literals
        // count as different even when their bodies match.
        if (enablePostDelete != other.enablePostDelete) return false
        if (supportReEditAfterPost != other.supportReEditAfterPost) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enablePostDelete?.hashCode() ?: 0
        result = 31 * result + (supportReEditAfterPost?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedConfig(enablePostDelete=$enablePostDelete, supportReEditAfterPost=$supportReEditAfterPost)"
    }


}
