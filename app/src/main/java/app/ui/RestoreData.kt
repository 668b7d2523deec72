/*
 * Carries optional music, background-track and main-slot objects together; every field defaults to
 * null.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.music.AVMusic

data class RestoreData(
    val avMusic: AVMusic? = null,
    val bgmTrack: NLETrack? = null,
    val mainSlot: NLETrackSlot? = null
)
