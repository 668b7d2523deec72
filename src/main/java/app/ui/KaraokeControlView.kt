/*
 * A karaoke control bar whose setting, play, next and list buttons report clicks through the
 * carrier callback. The host flag picks the behaviour. For a host, play and next only forward
 * actions. For anyone else, the view checks the current song, changes button state itself, and
 * disables buttons until updatePlayControls enables them again. updateSongInfo refreshes button
 * enablement only when the song really changes.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

class KaraokeControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    var settingBtn: LiveIconView? = null
    var playBtn: LiveIconView? = null
    var nextBtn: LiveIconView? = null
    var karaokeListBtn: LiveIconView? = null

    /**
     * Property initializers run before init, so settingBtn starts enabled. setHost later does not
     * touch settingBtn.
     */
    private var host: Boolean = true

    private var progress: Int = 0

    /**
     * Receives every click action. While it is null, clicks change only local button state.
     */
    var carrier: ((KaraokeAction) -> Unit)? = null

    var curSongInfo: Song2? = null

    var role: Int = 0

    init {
        LayoutInflaterHelper.inflate(R.layout.gv5, LayoutInflaterHelper.from(context), this)

        settingBtn = findViewById<LiveIconView?>(R.id.u84)?.also {
            it.isEnabled = host
            setThrottledClick(500L, it) {
                carrier?.invoke(KaraokeAction.ClickSetting)
            }
            ViewClickHelper.setAllowClickWhenDisabled(it, true)
        }

        playBtn = findViewById<LiveIconView?>(R.id.q1c)?.also { button ->
            button.isEnabled = false
            button.isSelected = false
            setThrottledClick(500L, button) {
                if (host) {
                    // For a host, the requested state is the inverse of the current selection, and
                    // the button itself is left unchanged here.
                    carrier?.invoke(KaraokeAction.ControlSong(!button.isSelected, button))
                    return@setThrottledClick
                }
                val curSongInfo = curSongInfo ?: return@setThrottledClick
                // A viewer may only toggle a song whose addStatus is ADDED.
                if (curSongInfo.addStatus != AddStatus.ADDED) return@setThrottledClick
                val isSelected = !button.isSelected
                // This uses the same icon mapping as updatePlayControls, where selected matches
                // isPlay true.
                button.setIconAttr(if (isSelected) R.attr.e0q else R.attr.e3i)
                button.isSelected = isSelected
                // This blocks further toggles until updatePlayControls enables the button again.
                button.isEnabled = false
                carrier?.invoke(KaraokeAction.ControlSong(isSelected, button))
            }
        }

        nextBtn = findViewById<LiveIconView?>(R.id.on8)?.also {
            it.isEnabled = false
            setThrottledClick(500L, it) { view ->
                if (host) {
                    // Both branches send the current song, not a next one. Only the viewer path
                    // also disables play and next first.
                    val song = curSongInfo ?: return@setThrottledClick
                    this.carrier?.invoke(KaraokeAction.SwitchSong(song, view))
                    return@setThrottledClick
                }
                val nextSong = curSongInfo ?: return@setThrottledClick
                playBtn?.isEnabled = false
                nextBtn?.isEnabled = false
                this.carrier?.invoke(KaraokeAction.SwitchSong(nextSong, view))
            }
        }

        karaokeListBtn = findViewById<LiveIconView?>(R.id.q8q)?.also {
            setThrottledClick(500L, it) {
                carrier?.invoke(KaraokeAction.ClickList)
            }
        }

        role = 1
    }

    fun setHost(host: Boolean) {
        this.host = host
    }

    fun showProgress(progress: Int) {
        this.progress = progress
        // Any positive value shows the progress view, and zero or a negative value hides it.
        if (progress > 0) {
            findViewById<View>(R.id.q92)?.let { ProgressViewHelper.show(it, progress, 0f, 0f) }
            return
        }
        findViewById<View>(R.id.q92)?.let { ProgressViewHelper.hide(it) }
    }

    fun updateSongInfo(songInfo: Song2?, isStartSwitch: Boolean, isSwitchSong: Boolean) {
        // The comparison uses Song2.equals, so a song with the same id and singer id but a
        // different status counts as unchanged and nothing is refreshed.
        if (this.curSongInfo != songInfo) {
            this.curSongInfo = songInfo
        } else {
            return
        }
        if (host) {
            updatePlayControls(songInfo != null, isStartSwitch)
            val settingBtn = settingBtn
            // Host: settings are enabled while switching or when no song is loaded. For example, a
            // song with isSwitchSong false leaves settings disabled.
            settingBtn?.isEnabled = isSwitchSong || songInfo == null
            return
        }
        updatePlayControls(songInfo != null, isStartSwitch)
        val settingBtn2 = settingBtn
        // Viewer: settings are enabled only when a song exists and isSwitchSong is true.
        settingBtn2?.isEnabled = !(songInfo == null || !isSwitchSong)
        if (isSwitchSong) {
            return
        }
        // Outside a switch, viewers get play and next disabled again right after
        // updatePlayControls enabled them.
        playBtn?.isEnabled = false
        nextBtn?.isEnabled = false
    }

    /**
     * isPlay sets the icon and the selection, while enable alone decides whether play and next
     * accept clicks.
     */
    fun updatePlayControls(enable: Boolean, isPlay: Boolean) {
        val playBtn = playBtn
        if (playBtn != null) {
            if (isPlay) playBtn.setIconAttr(R.attr.e0q)
            else playBtn.setIconAttr(R.attr.e3i)
            playBtn.isEnabled = enable
            this.playBtn?.isSelected = isPlay
        }
        val nextBtn = nextBtn
        nextBtn?.isEnabled = enable
    }
}
