/*
 * Hierarchy data that carries only optional mob params, null by default.
 */
package app.ui

data class PoiPostDiggHierarchyData(
    val mobParams: MobParams? = null,
) : HierarchyData
