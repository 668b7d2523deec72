/*
 * Wraps one panel channel as a quick-share entry, using the channel's label as its text. Equality
 * and hash code depend only on the wrapped channel, so two wrappers of the same channel are equal.
 */
package app.ui

/**
 * 快速分享中的渠道项数据
 */
internal class QuickShareChannelData(private val channel: PanelItem) : ShareLabelProvider() {

    override fun getLabel(): String = channel.label()

    fun getChannel(): PanelItem = channel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickShareChannelData) return false
        if (channel != other.channel) return false
        return true
    }

    override fun hashCode(): Int {
        return channel.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("QuickShareChannelData(channel=")
            .append(channel)
            .append(')')
        )
    }
}
