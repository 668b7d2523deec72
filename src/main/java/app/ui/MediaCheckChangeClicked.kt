/*
 * Event that carries the single resource whose check state was toggled. It passes false to
 * MediaModel, and its equality and hash depend only on that resource.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

data class MediaCheckChangeClicked(val resource: SocMediaResource) : MediaModel(false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MediaCheckChangeClicked) {
            return false
        }
        return if (this.resource != other.resource) false else true
    }

    override fun hashCode(): Int {
        return this.resource.hashCode()
    }

    override fun toString(): String {
        return "MediaCheckChangeClicked(resource=" + this.resource + ")"
    }
}
