package app.ui

import com.bytedance.als.StateHolder
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS14S0000001_32
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS559S0100000_32

class ProgressPanel(
    sceneHost: SceneHost3,
    override val diContainer: DiContainer
) : EditPresenterBase<CutoutSessionView, VideoRangeFragment, RangeState, TrackCallbacks>(sceneHost, diContainer),
    CutoutSessionView {

    val progressTracker = DelayedRunner2(getPlayerComponent())
    val timeProgressState = StateHolder<ConsumeOnce<Long>>(null)
    val rangeStateFactory: () -> RangeState = AFwS213S0000000_32.`get$arr$`(286)
    val trackCallbacksFactory: () -> TrackCallbacks = AwS532S0100000_5(this, 822)

    override fun getTimeStream(): LiveDataSourceAdapter<ConsumeOnce<Long>> {
        return timeProgressState
    }

    override fun getStateFactory(): () -> RangeState {
        return rangeStateFactory
    }

    override fun getApiFactory(): () -> TrackCallbacks {
        return trackCallbacksFactory
    }

    val lazyProgress = LazyFactory2.create(
        AwS559S0100000_32(this, 870)
    )

    private val timeController: MaxEndListener
        get() = lazyProgress.value

    override fun clearSelection() {
        getPlayerComponent()?.player?.removeListener(timeController)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearSelection()
    }

    fun onSpeedChanged(f: Float) {
        updateState(AwS14S0000001_32(f, 9))
    }

    override fun showPanel() {
        getPlayerComponent()?.player?.addListener(timeController)
    }

    companion object {
        const val MAX_COUNT = 8
    }
}
