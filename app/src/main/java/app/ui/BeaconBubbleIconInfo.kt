/*
 * Groups an optional live goal icon, gallery icon and live goal schema URL into one mutable value
 * whose equality, hash and text form cover all three properties.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

class BeaconBubbleIconInfo(
    var liveGoalIcon: ImageModel? = null,
    var galleryIcon: ImageModel? = null,
    var liveGoalSchemaUrl: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeaconBubbleIconInfo) return false
        if (liveGoalIcon != other.liveGoalIcon) return false
        if (galleryIcon != other.galleryIcon) return false
        if (liveGoalSchemaUrl != other.liveGoalSchemaUrl) return false
        return true
    }

    /**
     * Every property is var, so the hash follows later assignments; a null property contributes 0
     * at its step.
     */
    override fun hashCode(): Int {
        var result = liveGoalIcon?.hashCode() ?: 0
        result = 31 * result + (galleryIcon?.hashCode() ?: 0)
        result = 31 * result + (liveGoalSchemaUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BeaconBubbleIconInfo(liveGoalIcon=${liveGoalIcon}, galleryIcon=${galleryIcon}, liveGoalSchemaUrl=${liveGoalSchemaUrl})"
}
