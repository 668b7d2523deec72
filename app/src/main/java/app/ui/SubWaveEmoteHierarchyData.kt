/*
 * Hierarchy data with a required uid plus nullable seUid and showEntrance strings.
 */
package app.ui

data class SubWaveEmoteHierarchyData(
    val uid: Long,
    val seUid: String?,
    val showEntrance: String?
) : HierarchyData
