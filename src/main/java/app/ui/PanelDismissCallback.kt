/*
 * Completion callback for a segment sent by ComponentKeyV.playMusicAt: it disables lyrics right
 * away, then posts resetIfSameMusic with zero delay.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

class PanelDismissCallback(
    val panel: ComponentKeyV,
    val music: AVMusic?,
) : PanelDismissListener {
    override fun onComplete() {
        val musicSelectionApi = panel.getMusicSelectionApi()
        if (musicSelectionApi != null) {
            musicSelectionApi.setLyricEnabled(false)
        }
        Lifecycle1.postDelayed(0L) {
            panel.resetIfSameMusic(music)
        }
    }
}
