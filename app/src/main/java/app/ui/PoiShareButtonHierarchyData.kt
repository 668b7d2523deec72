/*
 * Hierarchy data; the icon shows by default and enterMethod may stay null.
 */
package app.ui

data class PoiShareButtonHierarchyData(
    val enterMethod: String? = null,
    val shouldShowIcon: Boolean = true
) : HierarchyData
