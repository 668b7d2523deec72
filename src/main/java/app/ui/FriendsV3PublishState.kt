/*
 * Immutable publish status UI state, replaced through copy: tasks are appended, failed ones kept
 * for retry, and per-task progress keyed by the creationId hash.
 */
package app.ui

data class FriendsV3PublishState(
    val curPublishingTask: PublishTask3? = null,
    val publishTaskList: List<PublishTask3> = emptyList(),
    val publishStatus: PublishStatus = PublishStatus.NONE,
    val coverStackOpt: OneShot<PublishTaskChain>? = null,
    val publishIndicator: Pair<Int, Int>? = null,
    // 当前应该显示的处理中任务
    val currentDisplayIndex: Int = 0,
    // 每个任务的进度
    val taskProgressMap: Map<Int, Int> = mapOf(),

    // 展示进度
    val displayProgress: Int = 0,
    // 发布进度
    val publishProgress: Int = 0,
    val retryPublishTask: List<FailedTask>? = null
): UiState
