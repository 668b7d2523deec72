/*
 * Carries the notification fragment's creator and embedded flags, optional collapsed list type and
 * group filter, and landing tab as FragmentParams with value equality.
 */
package app.ui

class NotificationFragmentParams(
    val isCreator: Boolean,
    val isEmbeddedMode: Boolean,
    val collapsedListType: Int?,
    val groupFilter: Int?,
    val landingTabId: Int
) : FragmentParams {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationFragmentParams) return false
        if (isCreator != other.isCreator) return false
        if (isEmbeddedMode != other.isEmbeddedMode) return false
        // A null collapsedListType or groupFilter equals only another null.
        if (collapsedListType != other.collapsedListType) return false
        if (groupFilter != other.groupFilter) return false
        return landingTabId == other.landingTabId
    }

    override fun hashCode(): Int {
        // With isCreator true, isEmbeddedMode false, both optionals null and landingTabId 0, the
        // steps give 1231, 39398, 1221338, 37861478, then 1173705818.
        var result = isCreator.hashCode()
        result = 31 * result + isEmbeddedMode.hashCode()
        result = 31 * result + (collapsedListType?.hashCode() ?: 0)
        result = 31 * result + (groupFilter?.hashCode() ?: 0)
        result = 31 * result + landingTabId
        return result
    }

    override fun toString(): String {
        return "NotificationFragmentParams(isCreator=$isCreator, isEmbeddedMode=$isEmbeddedMode, " +
                "collapsedListType=$collapsedListType, groupFilter=$groupFilter, landingTabId=$landingTabId)"
    }
}
