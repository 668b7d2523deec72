/*
 * Diffable sent markdown message pairing a bubble UI config with skeleton layout data. It mirrors
 * the receive variant, with equality over both fields, MarkdownDiff payloads and template content
 * parsed by TemplateParser2.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

class MarkdownSendData(@JvmField val bubbleConfig: MessageBubbleUIConfig, @JvmField val skeletonLayoutData: SkeletonLayoutData) :
    MarkdownMessage {

    override fun getMarkdownRenderer(): MessageBubbleUIConfig {
        return bubbleConfig
    }

    override fun getSkeletonLayoutData(): SkeletonLayoutData {
        return skeletonLayoutData
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Contents are the same only when equals holds for both the config and the layout data.
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return DiffUtils.isSameItem(this, other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another MarkdownSendData can be equal, so a receive item with the same fields
        // differs.
        val rhs = other as? MarkdownSendData ?: return false
        if (bubbleConfig != rhs.bubbleConfig) return false
        if (skeletonLayoutData != rhs.skeletonLayoutData) return false
        return true
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return MarkdownDiff.diff(this, other)
    }

    override fun getContent(): BaseTemplate {
        return TemplateParser2.parseTemplate(this)
    }

    /**
     * The hash is the config hash times 31 plus the layout hash, consistent with equals.
     */
    override fun hashCode(): Int {
        return bubbleConfig.hashCode() * 31 + skeletonLayoutData.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("MarkdownSendData(bubbleConfig=").append(bubbleConfig)
                .append(", skeletonLayoutData=").append(skeletonLayoutData).append(')')
        )
    }
}
