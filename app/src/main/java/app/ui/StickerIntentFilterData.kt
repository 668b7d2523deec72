/*
 * Filter settings where only fromObject, supportFlags and bottomTabFrom vary, while the size cap,
 * count, time threshold and GIF fields are fixed constants.
 */
package app.ui

data class StickerIntentFilterData(
    val fromObject: Long? = null,
    val supportFlags: Int = 5,
    val bottomTabFrom: String = "sticker",
) {
    val maxSize = Long.MAX_VALUE
    val selectCount = 1
    val minVideoTimeThreshold: Long? = null

    val shouldExcludeGif = false

    /**
     * Folds in the constants too, which stays consistent with equals because they match in every
     * instance; the bare multiply keeps a slot for pickerTypeAlbum.
     */
    override fun hashCode(): Int {
        var result = maxSize.hashCode()
        result = result * 31 + selectCount
        result = result * 31 + (minVideoTimeThreshold?.hashCode() ?: 0)
        // pickerTypeAlbum 恒为 null
        result = result * 31
        result = result * 31 + shouldExcludeGif.hashCode()
        result = result * 31 + (fromObject?.hashCode() ?: 0)
        result = result * 31 + supportFlags
        result = result * 31 + bottomTabFrom.hashCode()
        return result
    }

    /**
     * Reports under the IntentFilterData name, with pickerTypeAlbum printed as a literal null.
     */
    override fun toString(): String {
        return "IntentFilterData(maxSize=" + maxSize + ", selectCount=" + selectCount +
            ", minVideoTimeThreshold=" + minVideoTimeThreshold + ", pickerTypeAlbum=" + null +
            ", shouldExcludeGif=" + shouldExcludeGif + ", fromObject=" + fromObject +
            ", supportFlags=" + supportFlags + ", bottomTabFrom=" + bottomTabFrom + ")"
    }
}
