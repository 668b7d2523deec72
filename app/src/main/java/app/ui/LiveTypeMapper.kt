package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode

/**
 * A room's live mode (its stream type) under the name that the live events report as
 * "live_type", the names of `getLiveTypeKey`: video_live, third_party, audio, screen_share,
 * live_studio, live_voice. A mode without such a name reports "null", as `getLiveTypeKey` does.
 * The callers name the one mapping in several ways; all give the same name.
 */
object LiveTypeMapper {
    @JvmStatic
    fun toName(mode: LiveMode): String = when (mode) {
        LiveMode.VIDEO -> "video_live"
        LiveMode.THIRD_PARTY -> "third_party"
        LiveMode.AUDIO -> "audio"
        LiveMode.SCREEN_RECORD -> "screen_share"
        LiveMode.LIVE_STUDIO -> "live_studio"
        LiveMode.LIVE_VOICE -> "live_voice"
        else -> "null"
    }

    @JvmStatic fun map(mode: LiveMode): String = toName(mode)
    @JvmStatic fun mapType(mode: LiveMode): String = toName(mode)
    @JvmStatic fun mapStreamType(mode: LiveMode): String = toName(mode)
    @JvmStatic fun typeName(mode: LiveMode): String = toName(mode)
    @JvmStatic fun toTypeName(mode: LiveMode): String = toName(mode)
    @JvmStatic fun getLiveTypeName(mode: LiveMode): String = toName(mode)
    @JvmStatic fun liveTypeName(mode: LiveMode): String = toName(mode)
    @JvmStatic fun getLiveType(mode: LiveMode): String = toName(mode)
    @JvmStatic fun fromStreamType(mode: LiveMode): String = toName(mode)
    @JvmStatic fun toLiveType(mode: LiveMode): String = toName(mode)
    @JvmStatic fun toStreamMode(mode: LiveMode): String = toName(mode)
    @JvmStatic fun toModeName(mode: LiveMode): String = toName(mode)
    @JvmStatic fun getModeName(mode: LiveMode): String = toName(mode)
    @JvmStatic fun modeName(mode: LiveMode): String = toName(mode)
    @JvmStatic fun toReportValue(mode: LiveMode): String = toName(mode)

    /** Whether the room streams video (the plain video mode). */
    @JvmStatic fun isVideoMode(mode: LiveMode): Boolean = mode == LiveMode.VIDEO
}
