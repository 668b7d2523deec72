/*
 * Identifies a cache entry by scene, taskId and index, joined into one underscore-separated
 * string.
 */
package app.ui

data class GmtRewardPreRequestCacheKey(
    val index: Int = -1,
    val taskId: String = "",
    val scene: TaskType = TaskType.UNKNOWN,
) {
    fun toKeyString(): String {
        return "${scene.value}_${taskId}_${index}"
    }
}
