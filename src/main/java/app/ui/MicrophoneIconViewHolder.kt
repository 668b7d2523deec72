/*
 * Binds the music panel's microphone toggle to the shared MusicPanelState that
 * MusicPanelController2 holds. bindView captures the container and icon views and makes a click on
 * p8_ flip isOriginalEnabled in the panel's state holder. observe subscribes to three selected
 * fields at STARTED, so the icon drawable, container visibility and icon enabled flag follow the
 * state rather than the click itself. View writes are null-safe, so callbacks that arrive before
 * bindView finds its views change nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 麦克风图标 ViewHolder。
 *
 * 管理麦克风图标 [TuxIconView] 的绑定、状态观察与切换。
 * 订阅 [MusicPanelState.isOriginalEnabled] 变化来切换图标，
 * 订阅 [MusicPanelState.isOriginalExisted] 控制整个容器的显示/隐藏。
 */
internal class MicrophoneIconViewHolder(
    config: MusicPanelConfig2,
    flag: FlagHolder101,
    presenter: MusicPanelPresenter4,
    controller: MusicPanelController,
    private val panel: MusicPanelController2,
) : MusicSelectionController(config, flag, presenter, controller) {

    /** 图标容器，控制总体显示/隐藏 */
    private var iconContainer: ViewGroup? = null

    /** 麦克风图标视图 */
    private var micIcon: TuxIconView? = null

    override fun bindView(view: View) {
        iconContainer = view.findViewById(R.id.mw7)
        micIcon = view.findViewById(R.id.jgt)
        view.findViewById<View>(R.id.p8_)?.let {
            UiHelpers.setClickListener(View.OnClickListener {
                // The click only flips the state; the icon is redrawn later by the
                // isOriginalEnabled observer in observe.
                panel.stateHolderRef.update({ state -> state.copy(isOriginalEnabled = !state.isOriginalEnabled) }, animate = true)
            }, it)
        }
    }

    override fun observe(owner: LifecycleOwner) {
        // 监听原声开关状态，切换麦克风图标
        panel.stateHolderRef
            .select(MusicPanelState::isOriginalEnabled)
            .observeWithState(owner, Lifecycle.State.STARTED) { enabled: Boolean -> setMicrophoneOn(enabled) }

        // 监听原声是否存在，控制整个麦克风图标容器的显示/隐藏
        panel.stateHolderRef
            .select(MusicPanelState::isOriginalExisted)
            .observeWithState(owner, Lifecycle.State.STARTED) { existed: Boolean ->
                iconContainer?.visibility = if (existed) View.VISIBLE else View.GONE
            }

        // 监听原声是否可见，控制麦克风图标按钮的可交互状态
        panel.stateHolderRef
            .select(MusicPanelState::isOriginalVisible)
            .observeWithState(owner, Lifecycle.State.STARTED) { visible: Boolean ->
                micIcon?.isEnabled = visible
            }
    }

    override fun release() {
        // refreshVolume recomputes isOriginalEnabled from the volume options, so teardown can
        // override the user's last toggle.
        panel.refreshVolume()
    }

    /**
     * 切换麦克风图标状态。
     *
     * @param enabled 原声是否启用，true 显示麦克风开，false 显示麦克风关
     */
    fun setMicrophoneOn(enabled: Boolean) {
        val builder = IconDrawableBuilder().apply {
            width = 24.dp.px()
            height = 24.dp.px()
            // Enabled shows the plain microphone and disabled shows the slashed one, both at a
            // fixed 24dp converted to pixels.
            iconRes = if (enabled) R.raw.icon_microphone else R.raw.icon_microphone_slash
            tintAttr = R.attr.a0r
        }

        // Nothing happens if bindView did not find jgt.
        micIcon?.setTuxIcon(builder)
    }
}
