package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

object LongPressKeys : BaseParams3() {
    @JvmField
    val sides: NamedTransform = ParamFactory.param("sides", null)
    @JvmField
    val videoDuration: NamedTransform = ParamFactory.mappedParam("video_duration", AFwS244S0000000_16.`get$arr$`(454))
    @JvmField
    val userLongpressDuration: NamedTransform = ParamFactory.valueParam("user_longpress_duration", null)
    @JvmField
    val longpressFailureReasons: NamedTransform = ParamFactory.param("longpress_failure_reasons", null)
    @JvmField
    val playbackSpeed: NamedTransform = ParamFactory.param("playback_speed", null)
}
