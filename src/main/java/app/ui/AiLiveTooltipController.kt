package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS50S0010000_7

class AiLiveTooltipController(forceShow: Boolean) :
    MediaPlaybackControl {
    val forceShowBanner = LazyFactory2.createLazy(AwS50S0010000_7(forceShow, 2))
    val tableBanner =
        LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(244))

    constructor() : this(false)

    init {
        val logTag = AiAliveLogger.tag
        val builder = StringBuilderUtils.newBuilder()
        builder.append("forceShowBanner:").append(forceShow)
        ToolsLog.debug(logTag, "RecordAIAliveTooltipController", StringBuilderUtils.toText(builder))
    }

    override fun getTimeline(): GuideAnchorType {
        return GuideAnchorType.AI_ALIVE
    }

    override fun isPlaying(): Boolean {
        return (this.forceShowBanner.getValue() as Boolean)
                || (this.tableBanner.getValue() as Boolean)
    }

    override fun play() {
    }

    override fun release() {
    }
}
