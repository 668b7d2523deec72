/*
 * A small lyric-effects panel scene that looks up the console bar, the lyric and music panel
 * services, the effect state store and its panel controller lazily. Once the activity is created
 * it subscribes to service and controller events. Update, close and style events close the panel,
 * and completion or the lyric callback runs onFullscreenBack.
 */
package app.ui

import android.os.Bundle
import com.ss.ugc.android.editor.components.base.api.IConsoleBarService

class ConsoleBarPanelScene : BaseTransitionScene<LyricEffectsProvider, Unit>() {
    override fun getStateCallback(): Function1<ComponentRegistry4, Unit> = { it.attach(this) }

    override fun getServiceCallback(): Function1<ServiceRegistry14, Unit> = { it.attach(this) }

    /**
     * Reads sceneType, which is fixed to PanelSize.SMALL.
     */
    override fun getPanelSize(): PanelSize = sceneType

    @JvmField
    val consoleBarLazy = LazyFactory2.create { findService(IConsoleBarService::class.java)?.consoleBar }

    @JvmField
    val lyricViewModelLazy = LazyFactory2.create { findService(LyricPanelApi::class.java) }

    @JvmField
    val effectPanelLazy = LazyFactory2.create { panelController }

    @JvmField
    val editorLazy = LazyFactory2.create { findService(EffectStateStore::class.java) }

    @JvmField
    val musicViewModelLazy = LazyFactory2.create { findService(MusicPanelApi::class.java) }

    @JvmField
    var panelController: LyricEffectPanel? = null

    @JvmField
    val sceneType: PanelSize = PanelSize.SMALL

    /**
     * Each subscription uses a null-safe chain, so a missing service or a null panelController
     * skips that subscription.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (lyricViewModelLazy.value as LyricPanelApi?)?.setCallback { onFullscreenBack() }
        (lyricViewModelLazy.value as LyricPanelApi?)?.getUpdateEvent()?.LIZ(this) { closePanel() }
        (lyricViewModelLazy.value as LyricPanelApi?)?.getCloseEvent()?.LIZ(this) { closePanel() }
        (musicViewModelLazy.value as MusicPanelApi?)?.getCloseEvent()
            ?.LIZ(this) { closePanel() }
        panelController?.getCompleteEvent()
            ?.LIZ(this) { onFullscreenBack() }
        panelController?.getStyleEvent()
            ?.LIZ(this) { closePanel() }
    }

    override fun getAnimation(): PanelConditions {
        // The transition's condition callback closes the panel.
        return PanelConditions(conditionCallback = { closePanel() })
    }

    fun onFullscreenBack() {
        // The controller handles back first. The undo, redo and full-screen actions are then shown
        // again, and the effect state is replaced by a copy built from a fresh EffectInfo. The
        // panel closes last.
        panelController?.onBackPressed()
        (consoleBarLazy.value as ConsoleBar?)?.generate(
            ToolbarAction4.UNDO,
            ToolbarAction4.REDO,
            ToolbarAction4.FULL_SCREEN,
            visible = true,
        )
        (editorLazy.value as EffectStateStore?)?.updateState { state ->
            BaseEffectState.EffectInfo()
                .let(state::copy)
                .apply {
                    touchState(type)
                }
        }
        closePanel()
    }
}
