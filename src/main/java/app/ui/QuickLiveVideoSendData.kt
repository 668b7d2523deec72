/*
 * Holds send-side template data for a quick live message, with its own message status and uuid,
 * and acts as a list diff item. Identity comes from DiffUtils, and content sameness comes from
 * data-class equality. The change payload reuses the shared card diff and adds a message status
 * flag when this status field differs.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

/**
 * 快直播消息的发件端模板数据
 */
data class QuickLiveVideoAssemDataSend constructor(
    override val skeletonLayoutData: SkeletonLayoutData,
    override val backgroundConfig: BackgroundConfig,
    private val attachments: List<Attachment>,
    override val isRefreshing: Boolean,
    override val msgStatus: Int,
    override val uuid: String,
) : QuickLiveCardAssemContract, MessageStatusProvider {

    override fun getItems(): List<Attachment> {
        return attachments
    }

    override fun getContent(): BaseTemplate {
        return TemplateParser2.parseTemplate(this)
    }

    override fun areItemTheSame(newItem: DiffItem<*>): Boolean = DiffUtils.areItemTheSame(this, newItem)

    override fun areContentsTheSame(newItem: DiffItem<*>): Boolean = newItem == this

    /**
     * Returns null for other item types, for a null base diff, or when the data diff is not a
     * media payload.
     */
    override fun getChangePayload(newItem: DiffItem<*>): Any? {
        if (newItem is QuickLiveVideoAssemDataSend) {
            val payload = computeDiff(newItem)
            if (payload != null) {
                val mediaDiffPayload = payload.dataDiff
                if (mediaDiffPayload is MediaDiffPayload) {
                    if (msgStatus == newItem.msgStatus) {
                        return payload
                    }
                    // A changed message status is reported as its own flag on the media diff
                    return payload.copy(dataDiff = mediaDiffPayload.copy(msgStatusDiff = true))
                }
            }
        }
        return null
    }
}
