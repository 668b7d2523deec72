/*
 * A track holder whose content is an audio waveform view marking stick points. setSegment reads
 * the points string from the slot extra and re-parses it into ints only when it differs from the
 * last one applied, then hands the slot to the base class. The companion holds dp dimensions
 * converted to pixels.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 显示音频打点的轨道片段
 */
class AudioStickPointsSegment(c: HostActivity, ecx: TrackConfig) : TrackHolder(c), LifecycleOwner {
    val waveformView: AudioWaveformView = AudioWaveformView(c).apply {
        setTrackViewModelCompat(ecx)
    }

    /**
     * Raw string last pushed to the waveform, so unchanged slots skip parsing.
     */
    var lastStickPoints: String = ""

    /**
     * The registry is built on first access to lifecycle.
     */
    override val lifecycle: Lifecycle by lazy {
        LifecycleRegistry(this)
    }

    override val trackContentView: View
        get() = waveformView

    override fun setSegment(slot: NLETrackSlot) {
        val stickPoints = slot.getExtra("audio_stick_points")
        if (stickPoints != lastStickPoints) {
            val points = IntListParser.parseIntList(stickPoints)
            waveformView.setAllStickPoints(points)
            lastStickPoints = stickPoints
        }
        // The base class handles the slot after the stick points are refreshed.
        super.setSegment(slot)
    }

    companion object {
        val lineWidth = 1.0f.dpToPx()
        val paddingXSmall = 4.0f.dpToPx().toFloat()
        val paddingSmall = 2.0f.dpToPx().toFloat()
        val paddingLarge = 8.0f.dpToPx().toFloat()
        val cornerRadius = 8.0f.dpToPx().toFloat()
        val paddingMedium = 12.0f.dpToPx().toFloat()
        val paddingXLarge = 13.0f.dpToPx().toFloat()
    }
}
