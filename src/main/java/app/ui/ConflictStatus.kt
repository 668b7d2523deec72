/*
 * Gathers the conflicting scenes and notifying components of one check, treating null lists as
 * empty. getFirstSceneName prefers the first scene item and falls back to the first component.
 * allNames lists scene items before component names.
 */
package app.ui

data class ConflictStatus(
    val conflictScenes: List<ConflictSceneResult>?,
    val conflictNotifyComponents: List<ConflictComponentResult>?,
    val recoverType: Int
) {
    fun getFirstSceneName(): String? {
        return conflictScenes?.firstOrNull()?.item
            ?: conflictNotifyComponents?.firstOrNull()?.component
    }

    fun allNames(): List<String> {
        val list = mutableListOf<String>()
        conflictScenes?.map { it.item }?.let { list.addAll(it) }
        conflictNotifyComponents?.map { it.component }?.let { list.addAll(it) }
        return list
    }
}
