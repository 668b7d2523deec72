/*
 * Sent-card diff item keyed on skeleton layout and background. Content is reparsed on every read
 * and never enters equality, while change payloads flag message-content and background changes
 * through the AwemeCardItem2 diff extension.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

class AwemeCardSendData(
    override val backgroundConfig: BackgroundConfig,
    override val skeletonLayoutData: SkeletonLayoutData,
) : AwemeCardItem2 {

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun areItemTheSame(item: DiffItem2): Boolean {
        return DiffUtils.areItemsTheSame(this, item)
    }

    override val content: BaseTemplate?
        get() = TemplateParser2.parseTemplate(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact type check, so a receive item with equal fields still compares unequal.
        if (other !is AwemeCardSendData) return false

        if (skeletonLayoutData != other.skeletonLayoutData) return false
        return backgroundConfig == other.backgroundConfig
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return diff(item)
    }

    /**
     * Mirrors the fields of equals; skeleton hash 1 and background hash 4 give 35.
     */
    override fun hashCode(): Int {
        var result = skeletonLayoutData.hashCode()
        result = 31 * result + backgroundConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "AwemeCardAssemDataSend(skeletonLayoutData=$skeletonLayoutData, backgroundConfig=$backgroundConfig)"
    }
}
