/*
 * Bundles the preview source and the entry point that createPhotoPreviewFragment receives.
 * Equality and hash follow both fields, so equal sources with the same entry point give equal
 * params.
 */
package app.ui

class PhotoPreviewParams(val previewSource: PhotoPreviewSource, val enterFrom: String){
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PhotoPreviewParams -> false
            previewSource != other.previewSource -> false
            enterFrom != other.enterFrom -> false
            else -> true
        }
    }

    override fun hashCode(): Int = previewSource.hashCode() * 31 + enterFrom.hashCode()

    override fun toString(): String = buildString { append("PhotoPreviewParams(previewSource=").append(previewSource).append(", enterFrom=").append(enterFrom).append(')') }
}
