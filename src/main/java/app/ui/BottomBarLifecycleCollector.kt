/*
 * Copies each bottom bar mode emitted by the host's state flow into the mode state and marks the
 * bar visible, with STARTED passed as the minimum active lifecycle state.
 */
package app.ui

import androidx.lifecycle.Lifecycle

class BottomBarLifecycleCollector(private val owner: ComposeLayoutHost,
                                  private val bottomBarMode: MutableState<BottomBarMode>,
                                  private val isVisible: MutableState<Boolean>) {
    suspend internal fun collect() {

        var firstCollected = true

        owner.collectState(owner.stateFlow(), BottomBarModeProperty.INSTANCE,
            minActiveState = Lifecycle.State.STARTED) { mode ->
            if (firstCollected && bottomBarMode.value == BottomBarMode.Camera) {
                bottomBarMode.value = BottomBarMode.Empty
            }
            bottomBarMode.value = mode
            isVisible.value = true
            // Clearing the flag limits the Camera reset to the first emission.
            firstCollected = false
        }


    }
}
