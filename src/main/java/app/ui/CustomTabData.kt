/*
 * Holds a profile tab whose view the caller supplies ready-made instead of having it inflated, and
 * gives it value semantics over its seven properties. The base ProfileTabData receives customType
 * as its tabIndex, so ProfileTabBinder uses the custom type to look up the tab name and icon.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.base.ProfileTabBaseBusiness

class CustomTabData(
    val customType: Int,
    customView: TabIconMarker,
    val tabType: Int,
    val indicatorWidth: Int,
    val shouldReplaceStandard: Boolean,
    val hasStandardType: Boolean,
    override val business: ProfileTabBaseBusiness?,
) : ProfileTabData(
    tabIndex = customType
) {
    /**
     * Taken in as a TabIconMarker but stored as a plain View, so ProfileTabBinder can set it
     * straight onto the tab item. The binder checks for TabIconMarker again before setting the
     * icon.
     */
    val customView: View = customView

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTabData) return false
        if (customType != other.customType) return false
        if (customView != other.customView) return false
        if (tabType != other.tabType) return false
        if (indicatorWidth != other.indicatorWidth) return false
        if (shouldReplaceStandard != other.shouldReplaceStandard) return false
        if (hasStandardType != other.hasStandardType) return false
        if (business != other.business) return false
        return true
    }

    /**
     * Folds the same fields that equals compares, each as 31 * result + field, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = customType
        result = 31 * result + customView.hashCode()
        result = 31 * result + tabType
        result = 31 * result + indicatorWidth
        result = 31 * result + ViewUtils5.hashBoolean(shouldReplaceStandard)
        result = 31 * result + ViewUtils5.hashBoolean(hasStandardType)
        // A null business adds 0.
        result = 31 * result + (business?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels differ from the property names: business is printed as "listener".
     */
    override fun toString(): String = buildString {
        append("ProfileTabCustomViewData(")
        append("customType=")
        append(customType)
        append(", view=")
        append(customView)
        append(", tabType=")
        append(tabType)
        append(", indicatorWidth=")
        append(indicatorWidth)
        append(", shouldReplaceStandard=")
        append(shouldReplaceStandard)
        append(", isCustomViewHasStandardType=")
        append(hasStandardType)
        append(", listener=")
        append(business)
        append(")")
    }
}
