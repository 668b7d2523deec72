/*
 * Wraps an optional IMAIBotCreationETParam as a HierarchyDataItem; the parameter is null when
 * omitted.
 */
package app.ui

data class IMAIBotCreationHierarchyData(val etParam: IMAIBotCreationETParam? = null) : HierarchyDataItem
