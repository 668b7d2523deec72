/*
 * Connects a microphone icon to the panel's shared MusicPanelState. A click on p8_ inverts
 * isOriginalEnabled through the holder. observe listens at STARTED to isOriginalEnabled for the
 * drawable, isOriginalExisted for container visibility and isOriginalVisible for the icon's
 * enabled flag. release hands control back to MusicPanelController2.refreshVolume, which may
 * rewrite isOriginalEnabled.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 麦克风图标容器。
 *
 * 绑定麦克风图标，并观察原声相关状态来更新图标与容器。
 */
internal class MicrophoneIconViewHolderB(
    config: MusicPanelConfig2,
    flag: FlagHolder101,
    presenter: MusicPanelPresenter4,
    controller: MusicPanelController,
    private val panel: MusicPanelController2,
) : MusicSelectionController(config, flag, presenter, controller) {

    private var iconContainer: ViewGroup? = null
    private var micIcon: TuxIconView? = null

    override fun release() {
        // This can force isOriginalEnabled to false when the panel's enabledSupplier returns true.
        panel.refreshVolume()
    }

    override fun bindView(view: View) {
        iconContainer = view.findViewById(R.id.mw7)
        micIcon = view.findViewById(R.id.jgt)
        view.findViewById<View>(R.id.p8_)?.let {
            UiHelpers.setClickListener(View.OnClickListener {
                // animate = true is passed with the toggle, and the icon updates only through the
                // observer below.
                panel.stateHolderRef.update({ state -> state.copy(isOriginalEnabled = !state.isOriginalEnabled) }, animate = true)
            }, it)
        }
    }

    override fun observe(owner: LifecycleOwner) {
        // This line compiles only because the panel's ObservableState3 is assignable to
        // StateHolder17, so here subscriptions go through selectLive.
        val stateHolder: StateHolder17<MusicPanelState> = panel.stateHolderRef

        // 监听原声启用状态变化，更新麦克风图标
        stateHolder.selectLive(MusicPanelState::isOriginalEnabled)
            .observeWithState(owner, Lifecycle.State.STARTED) { enabled: Boolean -> setMicrophoneOn(enabled) }

        // 监听原声是否存在，控制整个麦克风图标容器的显示/隐藏
        stateHolder.selectLive(MusicPanelState::isOriginalExisted)
            .observeWithState(owner, Lifecycle.State.STARTED) { existed: Boolean ->
                iconContainer?.visibility = if (existed) View.VISIBLE else View.GONE
            }

        // 监听原声是否可见，控制麦克风图标按钮的可交互状态
        stateHolder.selectLive(MusicPanelState::isOriginalVisible)
            .observeWithState(owner, Lifecycle.State.STARTED) { visible: Boolean ->
                micIcon?.isEnabled = visible
            }
    }

    /**
     * 设置麦克风图标状态。
     *
     * @param enabled 原声是否启用
     */
    fun setMicrophoneOn(enabled: Boolean) {
        val builder = IconDrawableBuilder().apply {
            width = 24.dp.px()
            height = 24.dp.px()
            // A false value picks icon_microphone_slash, and the tint comes from the a0r
            // attribute.
            iconRes = if (enabled) R.raw.icon_microphone else R.raw.icon_microphone_slash
            tintAttr = R.attr.a0r
        }
        // This safe call is a no-op before bindView has run.
        micIcon?.setTuxIcon(builder)
    }
}
