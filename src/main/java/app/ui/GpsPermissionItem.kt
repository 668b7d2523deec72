/*
 * Holds the data for one location-services list row and tells the list differ how to compare rows.
 * Both sameness checks use the structural equals, which compares all four fields, so any field
 * change makes the row a different item and no change payload is ever produced.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesVM

class GpsPermissionItem(
    val subtitle: SpannableStringBuilder,
    val previousPage: String?,
    val context: Context?,
    val vm: LocationServicesVM
) : DiffItem2 {

    override fun areContentsTheSame(p0: DiffItem2): Boolean {
        return p0 == this
    }

    override fun areItemTheSame(p0: DiffItem2): Boolean {
        return p0 == this
    }

    override fun getChangePayload(p0: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GpsPermissionItem

        if (subtitle != other.subtitle) return false
        if (previousPage != other.previousPage) return false
        // Context is part of equality and hashing, so rows with the same text but different
        // Context objects are unequal unless that Context type overrides equals.
        if (context != other.context) return false
        if (vm != other.vm) return false

        return true
    }

    /**
     * Must match equals: it uses the same four fields, and a null previousPage or context
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = subtitle.hashCode()
        result = 31 * result + (previousPage?.hashCode() ?: 0)
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + vm.hashCode()
        return result
    }

    override fun toString(): String {
        return "GPSPermissionItem(subtitle=$subtitle, previousPage=$previousPage, context=$context, vm=$vm)"
    }
}
