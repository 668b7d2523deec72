/*
 * Holds receive-side template data for a quick live message and acts as its own list diff item.
 * Items match by DiffUtils identity, and contents match by data-class equality. The change payload
 * reuses the shared card diff, then folds nudity-filter and media-mask changes into its content
 * flag.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

/**
 * 快直播消息的收件端模板数据
 */
data class QuickLiveVideoAssemDataReceive constructor(
    override val skeletonLayoutData: SkeletonLayoutData,
    override val backgroundConfig: BackgroundConfig,
    private val attachments: List<Attachment>,
    override val isRefreshing: Boolean = false,
    val nudeFilterDiff: NudeFilterDiff,
    val showMediaMask: Boolean,
) : QuickLiveCardAssemContract, NudeFilterNode {

    override fun getItems(): List<Attachment> {
        return attachments
    }

    override fun getContent(): BaseTemplate {
        return TemplateParser2.parseTemplate(this)
    }

    override fun areItemTheSame(newItem: DiffItem<*>): Boolean = DiffUtils.areItemTheSame(this, newItem)

    override fun areContentsTheSame(newItem: DiffItem<*>): Boolean = newItem == this

    /**
     * Returns null for any other item type, for a null base diff, or when the data diff is not a
     * media payload.
     */
    override fun getChangePayload(newItem: DiffItem<*>): Any? {
        if (newItem is QuickLiveVideoAssemDataReceive) {
            val payload = computeDiff(newItem)
            if (payload != null) {
                val mediaDiffPayload = payload.dataDiff
                if (mediaDiffPayload is MediaDiffPayload) {
                    // A changed nude filter or media mask also counts as a content change
                    if (!mediaDiffPayload.content && (nudeFilterDiff != newItem.nudeFilterDiff || showMediaMask != newItem.showMediaMask)) {
                        // For example, if the message is unchanged but showMediaMask flips, the
                        // content flag goes from false to true.
                        return payload.copy(dataDiff = mediaDiffPayload.copy(content = true))
                    }
                    return payload
                }
            }
        }
        return null
    }
}
