/*
 * When a RecordingPanelController is bound, collects its panel state flow from onCreate. Each
 * (roll, direction) pair then sets the tab highlight and the visibility of the camera view's
 * center anchor, but only while the current tab mode is ABROLL. Both bridges are resolved lazily
 * from the container.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ABRollSupportComponent(
    override val diContainer: DiContainer
) : BaseComponent2(),
    TabEventSinkA,
    DiContainerOwner {

    private val cameraViewControl: CameraViewControlBridge
            by DiProvider.bindLazy(
                diContainer,
                CameraViewControlBridge::class.java,
                null
            )

    private val tabApiComponent: ShootTopAndBottomRootApiComponent
            by DiProvider.bindLazy(
                diContainer,
                ShootTopAndBottomRootApiComponent::class.java,
                null
            )

    override val apiComponent: TabEventSinkA
        get() = this

    override fun onCreate() {
        super.onCreate()
        // The hasBinding check means the wait below is only registered when a controller is bound.
        // Without one, this component does nothing.
        if (diContainer.hasBinding(RecordingPanelController::class.java)) {
            diContainer.whenReadyOrThrowInternal(RecordingPanelController::class.java) { abRoll ->
                lifecycleScope.launch {
                    abRoll.getPanelStateFlow().collect { (roll, direction) ->
                        applyRollState(roll, direction)
                    }
                }
            }
        }
    }

    fun applyRollState(roll: DualRollState, direction: TransitionType3) {
        // Updates that arrive in any other mode are dropped. No highlight or visibility change
        // happens.
        if (tabApiComponent.getCurrentMode() != TabType3.ABROLL) {
            return
        }
        tabApiComponent.setHighlighted(roll.hasNoBitmap)
        // During a slide, visibility follows hasNoBitmap; otherwise it follows the absence of a
        // current bitmap. For example, SLIDE_A_TO_B with hasNoBitmap false hides the anchor, even
        // when hasCurrentBitmap is false.
        val visible = when (direction) {
            TransitionType3.SLIDE_A_TO_B,
            TransitionType3.SLIDE_B_TO_A -> roll.hasNoBitmap
            else -> !roll.hasCurrentBitmap
        }
        cameraViewControl.updateVisibility(anchor = ALI.CenterProperty, visible = visible)
    }
}
