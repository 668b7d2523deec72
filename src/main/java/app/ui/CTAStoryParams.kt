package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

object CTAStoryParams : EventParamGroup() {
    val BACKGROUND_TYPE = ParamFactory.infoParam("background_type", AFwS244S0000000_16.`get$arr$`(362))
    val IS_LYNX = ParamFactory.commonParam("is_lynx", null)
    val STORY_VIDEO_TYPE = ParamFactory.metricParam("story_video_type", AFwS244S0000000_16.`get$arr$`(363))
    val REFER = ParamFactory.extraParam("refer", null)
}
