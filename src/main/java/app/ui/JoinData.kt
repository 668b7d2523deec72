/*
 * Holds the join flow's publish arguments: a task id and an optional referenced message id on top
 * of the shared fields.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext

data class JoinData(
    override val sessionIds: List<String>,
    override val editModel: BaseShortVideoContext,
    override val templateId: String,
    val taskId: String,
    val refMessageId: Long?
) : ShortVideoPublishArgs(sessionIds, editModel, templateId)
