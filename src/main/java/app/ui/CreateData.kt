/*
 * Carries the create flow's publish arguments; FailedPublishContinuation and
 * StartPublishContinuation test or cast to this type.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext

data class CreateData(
    override val sessionIds: List<String>,
    override val editModel: BaseShortVideoContext,
    override val templateId: String
) : ShortVideoPublishArgs(sessionIds, editModel, templateId)
