package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

/**
 * 草稿箱信息数据类
 *
 * 用于封装草稿箱相关信息，包括草稿数量、首个草稿、AI任务状态以及任务来源。
 * 该类是一个数据类，用于传递和存储草稿及任务的状态信息。
 *
 * @property count 草稿数量
 * @property firstDraft 第一个草稿
 * @property taskStatus AI任务状态
 * @property taskProgress AI任务进度
 * @property taskSource AI任务来源
 * @property mentionUserAvatars 草稿中mention用户头像列表
 * @property freeUpSpace 可释放存储空间
 */
data class DraftInfo3(
    val count: Int = 0,
    val firstDraft: AwemeDraft? = null,
    var taskStatus: AigcTaskStatus = AigcTaskStatus.NONE,
    var taskProgress: Float = 0f,
    var taskSource: Source = Source.EDIT_AI_LIVE_PHOTO,
    var mentionUserAvatars: List<String>? = null,
    val freeUpSpace: Long = 0,
) {
    // 字符串表示沿用 DraftsInfo 名称
    override fun toString(): String =
        "DraftsInfo(count=$count, firstDraft=$firstDraft, taskStatus=$taskStatus, taskProgress=$taskProgress, " +
            "taskSource=$taskSource, mentionUserAvatars=$mentionUserAvatars, freeUpSpace=$freeUpSpace)"
}
