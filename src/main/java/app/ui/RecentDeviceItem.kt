/*
 * Wraps one recommended device as a diff item whose identity and content checks both follow the
 * device's own equals.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.twostep.RecommendDevice

class RecentDeviceItem(val device: RecommendDevice) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentDeviceItem) return false
        if (device != other.device) return false
        return true
    }

    /**
     * Returning null gives no partial-change data when two devices differ.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    override fun hashCode(): Int {
        return device.hashCode()
    }

    override fun toString(): String = "RecentDeviceItem(DeviceInfo=$device)"
}
