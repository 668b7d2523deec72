/*
 * Value holder that implements HierarchyData; equals, hashCode and copy come from the data class.
 */
package app.ui

data class IntelligentBoardForYouHierarchyData(
    val boardEntrance: String?,
    val isPreview: Boolean,
    val roomId: String?
) : HierarchyData
