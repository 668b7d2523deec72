/*
 * Immutable entry context for the new-style drama center; scene and category may be null.
 */
package app.ui

data class MiniDramaCenterNewStyleHierarchyData(
    val enterFrom: String,
    val sessionId: String,
    val startScene: String?,
    val startCategoryId: String?
) : DataSource, HierarchyData
