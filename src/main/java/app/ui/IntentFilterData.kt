/*
 * Selection filter options: a size cap, a selection count, an optional video time threshold and
 * picker type, and several flags. hashCode and toString are written by hand so they also cover the
 * constant shouldExcludeGif.
 */
package app.ui

data class IntentFilterData(
    val maxSize: Long,
    val selectCount: Int,
    val minVideoTimeThreshold: Long? = null,
    val pickerTypeAlbum: MediaPickerType? = null,
    val isPip: Boolean = false,
    val isForceCompress: Boolean = false,
    val supportFlag: Int = -1,
    val isRecordItem: Boolean = false,
    val forOpenAsScene: Boolean = false
) {

    /**
     * Declared outside the constructor and always false, so equals ignores it and it never changes
     * the hash between instances.
     */
    val shouldExcludeGif = false

    /**
     * Folds fields in declaration order with a multiplier of 31, and null fields add 0; e.g.
     * maxSize 10 and selectCount 1 give 10*31+1 = 311 before the next field.
     */
    override fun hashCode(): Int {
        var result = maxSize.hashCode()
        result = result * 31 + selectCount
        result = result * 31 + (minVideoTimeThreshold?.hashCode() ?: 0)
        result = result * 31 + (pickerTypeAlbum?.hashCode() ?: 0)
        result = result * 31 + shouldExcludeGif.hashCode()
        result = result * 31 + isPip.hashCode()
        result = result * 31 + isForceCompress.hashCode()
        result = result * 31 + supportFlag
        result = result * 31 + isRecordItem.hashCode()
        result = result * 31 + forOpenAsScene.hashCode()
        return result
    }

    /**
     * Lists fields in the same order as hashCode, including shouldExcludeGif.
     */
    override fun toString(): String {
        return "IntentFilterData(maxSize=" + maxSize + ", selectCount=" + selectCount +
            ", minVideoTimeThreshold=" + minVideoTimeThreshold + ", pickerTypeAlbum=" + pickerTypeAlbum +
            ", shouldExcludeGif=" + shouldExcludeGif + ", isPip=" + isPip +
            ", isForceCompress=" + isForceCompress + ", supportFlag=" + supportFlag +
            ", isRecordItem=" + isRecordItem + ", forOpenAsScene=" + forOpenAsScene + ")"
    }
}
