/*
 * Configures a multi-photo selection with count bounds and preselected paths. The request code,
 * scene and hint text are the same for every instance, but they still take part in equals,
 * hashCode and toString.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class MultiPhotoSelectConfig(
    val minCount: Int,
    val selectedPathList : List<String>,
    val maxCount: Int
) : BasePhotoSelectConfig(3) {
    /**
     * Every instance has this value, and getReqCode returns it unchanged.
     */
    private val reqCode = 4097
    val hintTextResId: Int = R.string.l7e
    /**
     * Matches the 3 passed to the base constructor, and getScene returns it.
     */
    private val scene = 3

    override fun getReqCode(): Int {
        return reqCode
    }

    override fun getScene(): Int {
        return scene
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiPhotoSelectConfig) return false
        if (reqCode != other.reqCode) return false
        if (minCount != other.minCount) return false
        if (maxCount != other.maxCount) return false
        if (hintTextResId != other.hintTextResId) return false
        if (scene != other.scene) return false
        // Lists are compared element by element in order, so the same paths in a different order
        // make two configs unequal.
        if (selectedPathList != other.selectedPathList) return false
        return true
    }

    override fun hashCode(): Int {
        return ((((reqCode * 31 + minCount) * 31 + maxCount) * 31 + hintTextResId) * 31 + scene) * 31 +
            selectedPathList.hashCode()
    }

    override fun toString(): String {
        return "MultiPhotoSelectConfig(reqCode=$reqCode, minCount=$minCount, maxCount=$maxCount, " +
            "hintTextResId=$hintTextResId, scene=$scene, selectedPathList=$selectedPathList)"
    }

}
