/*
 * Starts performance monitor scenes for panel clicks and track slot selections, and only when the
 * debug switch is on. Each entry point resolves a scene name and passes it to the tracker along
 * with base monitor data from the editor. Panel clicks go through startCollect with 2000, while
 * track selections pass 500 directly. Any name that resolves to empty is dropped without tracking.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

object PanelTrackCollector {
    /**
     * Callers pass a full scene name, for example "click_ep_filter" from collectPanel.
     */
    fun startCollect(editor: EditorContext2, scene: String) {
        if (!DebugSwitch.isEnabled()) return

        val bus = ToolsEditEventHolder.bus
        val params = EventReporter12.getMonitorBaseData(null, editor).params
        ToolEditTracker.track(bus, scene, 2000, params)
    }

    fun collectPanel(editor: EditorContext2, panel: String) {
        if (!DebugSwitch.isEnabled()) return

        // A non-empty name from PanelEventLogger wins, and the local table below is used only when
        // that lookup returns empty.
        val panelName = PanelEventLogger.getPanelName(panel)
        val resolvedName = if (panelName.isNotEmpty()) {
            panelName
        } else {
            when (panel) {
                "video_effect_panel" -> "ep_video_effect"
                "sound_effect_panel" -> "ep_sound_effect"
                "voice_effect" -> "ep_voice_effect"
                "filter_panel" -> "ep_filter"
                "adjust_filter_panel" -> "ep_adjust_filter"
                "magic_panel" -> "ep_magic"
                "sound_adjust_panel" -> "ep_audio_adjust"
                "volume_panel" -> "ep_sound_volume"
                "audio_record" -> "ep_audio_record"
                "tts_panel" -> "ep_tts"
                "audio_beats" -> "ep_audio_beat"
                "video_crop" -> "ep_video_crop"
                "video_transition" -> "ep_video_transition"
                "audio_record_panel" -> "ep_audio_record"
                "adjust_range_panel" -> "ep_video_adjust"
                "video_anim_panel" -> "ep_video_anim"
                "speed_normal_panel" -> "ep_normal_speed"
                "inline_caption" -> "ep_caption"
                "smart_trim_panel" -> "ep_smart_trim"
                "inline_caption_font" -> "ep_caption_font"
                "inline_caption_text" -> "ep_caption_text"
                else -> ""
            }
        }
        // A panel with no name from either source sends nothing.
        if (resolvedName.isEmpty()) {
            return
        }
        // For example, "filter_panel" with no logger name starts the scene "click_ep_filter".
        startCollect(editor, "click_$resolvedName")
    }

    fun collectTrackSelect(fromMainTrack: NLETrack?, tracSlot: NLETrackSlot?, editor: EditorContext2) {
        if (!DebugSwitch.isEnabled()) return

        // The slot is required because it decides image versus video and caption versus plain
        // text.
        if (fromMainTrack == null || tracSlot == null) return
        // Builds a TYPE&subtype key first. Audio and filter keys append the track's extra value,
        // so the key "AUDIO&BGM" needs that extra to be "BGM".
        var trackName = when (fromMainTrack.trackType) {
            TrackType.AUDIO -> {
                "AUDIO&" + fromMainTrack.getExtra("AudioTrackType")
            }

            TrackType.FILTER -> {
                "FILTER&" + fromMainTrack.getExtra("FilterTrackType")
            }

            TrackType.STICKER -> {
                "STICKER"
            }

            TrackType.VIDEO -> {
                // An image slot swaps in the IMAGE label but keeps main versus pip from the track.
                var videoName = if (fromMainTrack.isMainTrack()) "VIDEO&main" else "VIDEO&pip"
                if (TrackUtils.isImageMediaSlot(tracSlot)) {
                    videoName = if (fromMainTrack.isMainTrack()) "IMAGE&main" else "IMAGE&pip"
                }
                videoName
            }

            else -> {
                ""
            }
        }
        // These checks run after the type switch and override its key. A later match wins, so a
        // track that is both a normal effect and a video anim ends as "EFFECT&VIDEO_ANIM".
        if (TrackUtils.isFilterAdjustTrack(fromMainTrack)) {
            trackName = "FILTER&ADJUST"
        }
        if (TrackUtils.isNormalEffectTrack(fromMainTrack)) {
            trackName = "EFFECT&NORMAL"
        }

        if (TrackUtils.isVideoAnimTrack(fromMainTrack)) {
            trackName = "EFFECT&VIDEO_ANIM"
        }

        if (TrackUtils.isTextStickerTrack(fromMainTrack)) {
            trackName = "TEXT&NORMAL"
            // A subtitle slot, or a slot whose text_slot_type extra is "AI_CAPTION", is counted as
            // a caption.
            if (TextStickerSlotUtils.isSubtitleSlot(tracSlot)
                || tracSlot.getExtra("text_slot_type") == "AI_CAPTION"
            ) {
                trackName = "TEXT&CAPTION"
            }
        }

        // Keys not listed, including the empty key from other track types, map to empty and end
        // the method. For example, "FILTER&COLOR" becomes "ep_main_track_select_filter_color".
        val slotPanelName = when (trackName) {
            "VIDEO&main" -> "video_main"
            "IMAGE&main" -> "image_main"
            "VIDEO&pip" -> "video_pip"
            "IMAGE&pip" -> "image_pip"
            "AUDIO&AUDIO_RECORD" -> "audio_record"
            "AUDIO&TEXT_SPEAK" -> "audio_tts"
            "AUDIO&ORIGIN" -> "audio_origin"
            "AUDIO&BGM" -> "audio_bgm"
            "AUDIO&SOUND_EFFECT" -> "audio_effect"
            "FILTER&ADJUST" -> "filter_adjust"
            "FILTER&COLOR" -> "filter_color"
            "STICKER" -> "sticker"
            "EFFECT&NORMAL" -> "effect_normal"
            "EFFECT&VIDEO_ANIM" -> "effect_video_anim"
            "TEXT&NORMAL" -> "text_normal"
            "TEXT&CAPTION" -> "text_caption"
            else -> ""
        }
        if (slotPanelName.isEmpty()) return
        val name = "ep_main_track_select_$slotPanelName"
        val bus = ToolsEditEventHolder.bus
        val params = EventReporter12.getMonitorBaseData(null, editor).params
        ToolEditTracker.track(bus, name, 500, params)
    }
}
