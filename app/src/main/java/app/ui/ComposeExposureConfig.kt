/*
 * Holds the exposure settings for one item: its id, a visible fraction (default 0.5), a time value
 * (default 500) and three flags about repeats and data changes. equals and hashCode are written by
 * hand over all six fields, so two configs with the same values compare equal and hash alike.
 */
package app.ui

class ComposeExposureConfig(
    @get:JvmName("getItemId")
    var itemId: String,
    @get:JvmName("getExposurePercent")
    val exposurePercent: Float = 0.5f,
    @get:JvmName("getExposureTime")
    val exposureTime: Int = 500,
    @get:JvmName("getRepeatItemInPage")
    val repeatItemInPage: Boolean = false,
    @get:JvmName("getRepeatPageShow")
    val repeatPageShow: Boolean = false,
    @get:JvmName("getDataChangeExposure")
    val dataChangeExposure: Boolean = true,
) {
    override fun toString(): String =
        "ComposeExposureConfig(itemId='$itemId', exposurePercent=$exposurePercent, exposureTime=$exposureTime," +
            " repeatItemInPage=$repeatItemInPage, repeatPageShow=$repeatPageShow，dataChangeExposure=$dataChangeExposure)"

    /**
     * itemId is a var and feeds the hash, so changing it while the config sits in a HashSet or
     * HashMap key leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + exposurePercent.hashCode()
        result = 31 * result + exposureTime
        result = 31 * result + repeatItemInPage.hashCode()
        result = 31 * result + repeatPageShow.hashCode()
        result = 31 * result + dataChangeExposure.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeExposureConfig) return false
        if (itemId != other.itemId) return false
        // Float.compareTo is used instead of ==, which makes NaN equal to NaN and keeps 0.0f and
        // -0.0f apart, the same way Float.hashCode does.
        if (exposurePercent.compareTo(other.exposurePercent) != 0) return false
        if (exposureTime != other.exposureTime) return false
        if (repeatItemInPage != other.repeatItemInPage) return false
        if (repeatPageShow != other.repeatPageShow) return false
        return dataChangeExposure == other.dataChangeExposure
    }
}
