/*
 * Defines the ad playback log events for one module from the holder args, an enterFrom string and
 * an optional AnoleLogInfo. The init block defines each event through LogDefiner.define, using the
 * same tag and refer fallback and a key set built by LogDefiners.standard.combine. internalLogics
 * supplies values for the source, component id and template id keys, which every event here lists.
 * Callers such as PlayModule then log through the stored AdLogEvent fields.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleLogInfo

class AdPlayModule(
    args: Array<Any?>,
    val enterFrom: String,
    anoleLogInfo: AnoleLogInfo?
) : AbsLogicHolder(*args) {

    // Built anew on every access
    override val internalLogics: Array<Logic<*>>
        get() = arrayOf<Logic<*>>(
            Logic(PlaybackEventParams.sourceKey) { enterFrom },
            Logic(PlaybackEventParams.componentIdKey) { podcastNovalabelInfo?.componentId?.toString() },
            Logic(PlaybackEventParams.templateIdKey) { podcastNovalabelInfo?.templateId?.toString() }
        )

    val playLog: AdLogEvent

    val playPauseLog: AdLogEvent

    val closeLog: AdLogEvent

    val otherShowLog: AdLogEvent

    val otherShowFailLog: AdLogEvent

    val playFinishLog: AdLogEvent

    init {
        val definer = LogDefiners.standard
        // When anoleLogInfo or its tag is null, the tag falls back to "draw_ad"; a null
        // anoleLogInfo also makes refer null. For example, with no AnoleLogInfo, playLog is
        // defined with tag "draw_ad", label "play" and refer null.
        playLog = LogDefiner.define(anoleLogInfo?.tag ?: "draw_ad", "play", anoleLogInfo?.refer,
            definer.combine(PlaybackEventParams.sourceKey, PlaybackEventParams.componentIdKey,
                PlaybackEventParams.templateIdKey))
        // Only the pause event adds pauseReasonKey to the three keys that internalLogics fills.
        playPauseLog = LogDefiner.define(anoleLogInfo?.tag ?: "draw_ad", "play_pause", anoleLogInfo?.refer,
            definer.combine(PlaybackEventParams.sourceKey, PlaybackEventParams.componentIdKey,
                PlaybackEventParams.templateIdKey, PlaybackEventParams.pauseReasonKey))
        LogDefiner.define(anoleLogInfo?.tag ?: "draw_ad", "realtime_click", anoleLogInfo?.refer,
            definer.combine(PlaybackEventParams.sourceKey, PlaybackEventParams.componentIdKey,
                PlaybackEventParams.templateIdKey))
        closeLog = LogDefiner.define(anoleLogInfo?.tag ?: "draw_ad", "close", anoleLogInfo?.refer,
            definer.combine(PlaybackEventParams.sourceKey, PlaybackEventParams.componentIdKey,
                PlaybackEventParams.templateIdKey))
        otherShowLog = LogDefiner.define(anoleLogInfo?.tag ?: "draw_ad", "othershow", anoleLogInfo?.refer,
            definer.combine(PlaybackEventParams.sourceKey, PlaybackEventParams.componentIdKey,
                PlaybackEventParams.templateIdKey))
        otherShowFailLog = LogDefiner.define(anoleLogInfo?.tag ?: "draw_ad", "othershow_fail", anoleLogInfo?.refer,
            definer.combine(PlaybackEventParams.sourceKey, PlaybackEventParams.componentIdKey,
                PlaybackEventParams.templateIdKey))
        LogDefiner.define(anoleLogInfo?.tag ?: "draw_ad", "othershow_end", anoleLogInfo?.refer,
            definer.combine(
                PlaybackEventParams.typeKey, PlaybackEventParams.sourceKey,
                PlaybackEventParams.componentIdKey, PlaybackEventParams.templateIdKey
            )
        )
        // Like othershow_end above, play_finish lists typeKey ahead of the three shared keys, and
        // internalLogics has no entry for typeKey.
        playFinishLog = LogDefiner.define(anoleLogInfo?.tag ?: "draw_ad", "play_finish", anoleLogInfo?.refer,
            definer.combine(
                PlaybackEventParams.typeKey, PlaybackEventParams.sourceKey,
                PlaybackEventParams.componentIdKey, PlaybackEventParams.templateIdKey
            )
        )
    }
}
