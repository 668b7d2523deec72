/*
 * Holds an optional draft directory with target and video dimensions as one immutable value that
 * compares by field.
 */
package app.ui

data class CompileParams2(
    val draftDir: String?,
    val targetWidth: Int,
    val targetHeight: Int,
    val videoWidth: Int,
    val videoHeight: Int
) {
    /**
     * Overrides the generated text so output is labelled StickerCompileParam instead of the class
     * name.
     */
    override fun toString(): String =
        "StickerCompileParam(draftDir=$draftDir, targetWidth=$targetWidth, targetHeight=$targetHeight, " +
                "videoWidth=$videoWidth, videoHeight=$videoHeight)"
}
