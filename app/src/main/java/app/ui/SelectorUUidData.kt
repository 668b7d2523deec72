/*
 * HierarchyData wrapping a single uuid string, which may be null.
 */
package app.ui

data class SelectorUUidData(val uuid: String?) : HierarchyData
