/*
 * Holds what a popup needs to open, its lynxUrl, popup key, data string and mask flag, with value
 * equality over all four.
 */
package app.ui

class SeaLivePopupFragmentParams(
    val lynxUrl: String?,
    val popupKey: String?,
    val data: String?,
    val showMask: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaLivePopupFragmentParams) return false

        if (lynxUrl != other.lynxUrl) return false
        if (popupKey != other.popupKey) return false
        if (data != other.data) return false
        if (showMask != other.showMask) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a missing URL, key or data
        // adds 0 at its step.
        var result = lynxUrl.hashCode()
        result = 31 * result + popupKey.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + showMask.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeaLivePopupFragmentParams(lynxUrl=$lynxUrl, popupKey=$popupKey, data=$data, showMask=$showMask)"
    }


}
