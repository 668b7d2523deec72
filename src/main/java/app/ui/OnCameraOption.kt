/*
 * Camera option whose value equality and hash are based on both the icon resource and layoutMode.
 */
package app.ui

class OnCameraOption(
        val iconRes: IconResource2?,
        val layoutMode: LayoutMode9,
    ) : CameraOption(iconRes = iconRes) {
    override fun getIcon(): IconResource2? = iconRes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnCameraOption) return false

        if (iconRes != other.iconRes) return false
        if (layoutMode != other.layoutMode) return false

        return true
    }

    override fun hashCode(): Int {
        // A null iconRes hashes as 0, so options that are equal always produce equal hashes.
        var result = iconRes?.hashCode() ?: 0
        result = 31 * result + layoutMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "On(iconRes=$iconRes, cameraLayoutType=$layoutMode)"
    }
}
