/*
 * Describes one media item for preview: its URI, workspace, creation id, and whether it is an
 * image rather than a video.
 */
package app.ui

import android.net.Uri

data class DataSource9(
    val uri: Uri,
    val workSpace: String,
    val creationId: String,
    val isImage: Boolean,
) {
    /**
     * Combines the same four properties that the generated equals compares, using the
     * multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = workSpace.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + creationId.hashCode()
        result = 31 * result + isImage.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("DataSource(")
            append("workSpace=$workSpace, ")
            append("uri=$uri, ")
            append("creationId=$creationId, ")
            append("isImage=$isImage")
            append(')')
        }
    }
}
