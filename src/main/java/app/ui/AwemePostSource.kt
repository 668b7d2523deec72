/*
 * Wraps a nullable Aweme as a PublishSource. Two wrappers are equal when their Aweme values are
 * equal, and a null Aweme hashes to 0.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemePostSource(val aweme: Aweme?) : PublishSource(){
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AwemePostSource -> false
            aweme != other.aweme -> false
            else -> true
        }
    }

    override fun hashCode(): Int = aweme?.hashCode() ?: 0

    override fun toString(): String = buildString { append("AwemePost(aweme=").append(aweme).append(')') }
}
