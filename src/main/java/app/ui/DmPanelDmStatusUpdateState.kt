/*
 * Maps string keys to DmSendState; each instance built without an argument gets its own new
 * insertion-ordered LinkedHashMap.
 */
package app.ui

data class DmPanelDmStatusUpdateState(
    val usersDmStateMap: Map<String, DmSendState> = LinkedHashMap()
)
