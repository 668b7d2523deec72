/*
 * Wraps a nullable Aweme as a PhotoPreviewSource, with equality on that Aweme. A null Aweme hashes
 * to 0 and prints as EditModel(aweme=null).
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class EditModelSource(val aweme: Aweme?) : PhotoPreviewSource(){
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EditModelSource -> false
            aweme != other.aweme -> false
            else -> true
        }
    }

    override fun hashCode(): Int = aweme?.hashCode() ?: 0

    override fun toString(): String = buildString { append("EditModel(aweme=").append(aweme).append(')') }
}
