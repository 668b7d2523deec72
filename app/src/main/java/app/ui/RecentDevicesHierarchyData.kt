/*
 * Hierarchy data for the recent devices screen, holding an optional context and an optional entry
 * source and method.
 */
package app.ui

import android.content.Context

data class RecentDevicesHierarchyData(
    val fragmentContext: Context?,
    val enterFrom: String?,
    val enterMethod: String?,
) : HierarchyData {
    /**
     * Null fields add 0; all three properties are hashed, matching the data-class equals over the
     * same three.
     */
    override fun hashCode(): Int {
        var result = enterFrom?.hashCode() ?: 0
        result = 31 * result + (enterMethod?.hashCode() ?: 0)
        result = 31 * result + (fragmentContext?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields appear in a different order than they are declared.
     */
    override fun toString(): String =
        "RecentDevicesHierarchyData(enterFrom=$enterFrom, enterMethod=$enterMethod, fragmentContext=$fragmentContext)"
}
