/*
 * Event asking for a photo preview of a publish edit model, compared by entry point and model.
 * SubPreviewObserver ignores it when the model is null.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class LaunchPhotoModal(val model: VideoPublishEditModel?, val enterFrom: String) : DialogEvent2() {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LaunchPhotoModal -> false
            enterFrom != other.enterFrom -> false
            this.model != other.model -> false
            else -> true
        }
    }

    /**
     * The hash is 31 times the entry-point hash plus the model hash, using 0 for a null model.
     */
    override fun hashCode(): Int = 31 * enterFrom.hashCode() + (model?.hashCode() ?: 0)

    override fun toString(): String = buildString { append("LaunchPhotoModal(enterFrom=").append(enterFrom).append(", model=").append(this.model).append(')') }
}
