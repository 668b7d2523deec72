/*
 * HierarchyData value whose five fields are all nullable, so any may be absent.
 */
package app.ui

data class BulletinPublishPanelData(
    val bulletinBoardId: Long?,
    val enterMethod: String?,
    val needMockSuccess: Boolean?,
    val isQuickFail: Boolean?,
    val inspirationCardUniqueKey : String?
) : HierarchyData
