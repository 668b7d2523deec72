/*
 * Carries the result of extracting a cover image: a success flag, the decoded bitmap, the file
 * path, a metadata map and any error. Equality and hashing cover all five fields, so two results
 * match only if their bitmaps also compare equal under Bitmap's own equals.
 */
package app.ui

import android.graphics.Bitmap

class CoverExtractionResult(
    val success: Boolean,
    val bitmap: Bitmap?,
    val filePath: String?,
    val metadata: Map<String, Any?>,
    val error: Throwable?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverExtractionResult) return false

        return if (this.success != other.success) false
        else if (this.bitmap != other.bitmap) false
        else if (this.filePath != other.filePath) false
        else if (this.metadata != other.metadata) false
        else this.error == other.error
    }

    override fun hashCode(): Int {
        // Each field is folded in as the running hash times 31 plus the next field's hash, with 0
        // for a null bitmap, path or error; the order matches the checks in equals.
        val success =
            (((ViewUtils5.hashBoolean(this.success) * 31 + (if (this.bitmap != null) this.bitmap.hashCode() else 0)) * 31 + (if (this.filePath != null) this.filePath.hashCode() else 0)) * 31 + this.metadata.hashCode()) * 31
        val result = success + (if (this.error != null) this.error.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder().append("CoverExtractionResult(success=").append(
                this.success
            ).append(", bitmap=").append(this.bitmap).append(
                ", filePath=").append(
                    this.filePath).append(", metadata=").append(
                        this.metadata).append(", error=").append(this.error).append(')'
            )
        )
    }
}
