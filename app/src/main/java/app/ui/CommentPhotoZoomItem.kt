/*
 * Diff item wrapping a nullable Aweme, where equality and hash use only that Aweme. Two items with
 * equal Awemes therefore count as unchanged content in the base class check.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class CommentPhotoZoomItem(val aweme: Aweme?) : CommentDiffItem() {
    override fun getTitle(): String = "Photo Zoom Info"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentPhotoZoomItem) return false

        if (aweme != other.aweme) return false

        return true
    }

    override fun hashCode(): Int {
        // A null aweme hashes to 0, which agrees with equals treating two null awemes as equal.
        return aweme?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CommentPhotoZoomInfoData(aweme=$aweme)"
    }
}
