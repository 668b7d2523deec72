/*
 * Serializable pairing of a tab type with nested filter-option lists, empty by default.
 */
package app.ui

import java.io.Serializable

data class MessageRequestFilterIdentifier(
    val tabType: MessageRequestTabType,
    val filterOptions: List<List<FilterOption>> = emptyList()
) : Serializable
