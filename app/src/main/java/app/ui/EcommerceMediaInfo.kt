/*
 * Holds one media item's index, original and compressed file paths and sizes, media type, base64
 * source path and MIME type, and prints every field in declaration order from toString.
 */
package app.ui

internal data class EcommerceMediaInfo(
    val index: Int,
    val originFilePath: String,
    val compressFilePath: String,
    val originFileSize: Long?,
    val fileSize: Long,
    val mediaType: String,
    val forBase64FilePath: String,
    val mimeType: String
) {
    override fun toString(): String {
        return "ECReturnEcommerceCommentModel(index=" + index + ", originFilePath=" + originFilePath +
            ", compressFilePath=" + compressFilePath + ", originFileSize=" + originFileSize +
            ", fileSize=" + fileSize + ", mediaType=" + mediaType +
            ", forBase64FilePath=" + forBase64FilePath + ", mimeType=" + mimeType + ")"
    }
}
