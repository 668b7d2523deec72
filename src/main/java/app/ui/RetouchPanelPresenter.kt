/*
 * Presenter that keeps a time listener on the player while the panel is alive. onStart registers
 * the listener through onCancel, and onDestroy removes it through onConfirm. It supplies the
 * scene, state and actions factories to EditPresenter, exposes seek progress as a
 * RetouchSeekProgressEvent state, and publishes player info through playerInfoFlow.
 */
package app.ui

import com.bytedance.als.g0

class RetouchPanelPresenter(sceneHost: SceneHost6, private val diContainer: DiContainer) :
    EditPresenter<DurationPicker, PlayerRangeFragment, EPPanelSeekState, SegmentCallbacks>(sceneHost, diContainer, true), DurationPicker {

    companion object {
        const val adaptiveMode = 8
    }

    val playerSession = DelayedRunner2(this.getPlayerComponent())

    override val actionsProvider : () -> SegmentCallbacks = { SegmentCallbacks(this) }
    override val sceneFactory: () -> PlayerRangeFragment
        get() = { PlayerRangeFragment(this) }

    override val stateProvider: () -> EPPanelSeekState = { EPPanelSeekState() }

    override val playerInfoFlow: LiveDataSourceAdapter<ConsumeOnce<Long>>
        get() = playerInfoData
    private val playerInfoData: g0<ConsumeOnce<Long>> = g0(null)

    private val timeListener: DeferredValue2<RetouchTimeListener> =
        LazyFactory2.createLazy { RetouchTimeListener(this) }

    /**
     * Adding and removing both go through this accessor, so both act on timeListener's value.
     */
    private fun getPlayerListener(): RetouchTimeListener = timeListener.value

    override fun getDiContainer(): DiContainer = diContainer

    override fun onStart() {
        super.onStart()
        onCancel()
    }

    fun setSeekProgress(progress: Float) = setState(RetouchSeekProgressEvent(progress))

    override fun onDestroy() {
        super.onDestroy()
        onConfirm()
    }

    override fun onCancel() {
        // If the player component or the player is missing, registration is skipped without error.
        getPlayerComponent()?.getPlayer()?.addTimeListener(getPlayerListener())
    }

    override fun onConfirm() {
        getPlayerComponent()?.getPlayer()?.removeTimeListener(getPlayerListener())
    }

    var uiState: PlayerRangeFragment? = null
}
