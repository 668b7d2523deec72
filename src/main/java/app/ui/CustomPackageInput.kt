/*
 * Combines a custom position, a full package input, a panel channel and optional tracking data
 * into one value compared and hashed over all four fields.
 */
package app.ui

import com.bytedance.tracking.TrackingEventV3Data

class CustomPackageInput(
    val customPosition: Int,
    val fullPackageInput: FullPackageInput,
    val panelChannel: String,
    val trackingV3Data: TrackingEventV3Data?
) {



    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomPackageInput) return false
        if (customPosition != other.customPosition) return false
        // Whole-input equality relies on FullPackageInput defining its own equals.
        if (fullPackageInput != other.fullPackageInput) return false
        if (panelChannel != other.panelChannel) return false
        if (trackingV3Data != other.trackingV3Data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = customPosition
        result = 31 * result + fullPackageInput.hashCode()
        result = 31 * result + panelChannel.hashCode()
        // Missing tracking data adds 0: position 1, with the two middle fields hashing to 0 and no
        // tracking, gives 31, 961, then 29791.
        result = 31 * result + (trackingV3Data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomPackageInput(customPosition=$customPosition, fullPackageInput=$fullPackageInput, " +
                "panelChannel=$panelChannel, trackingV3Data=$trackingV3Data)"
    }
}
