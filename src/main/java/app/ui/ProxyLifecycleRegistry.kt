/*
 * A LifecycleRegistry that forwards state reads, observer changes and state writes to a
 * SafLifecycleRegistry; reads and observer additions go through its runInStage with an action tag,
 * while removal and setting state call it directly.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ProxyLifecycleRegistry(val stateHolder: SafLifecycleRegistry, provider: LifecycleOwner): LifecycleRegistry(provider) {
    override fun getCurrentState(): Lifecycle.State {
        return stateHolder.runInStage(ActivityAction.GET_CURRENT_STATE, { stateHolder.currentState }) as Lifecycle.State
    }

    override fun addObserver(observer: LifecycleObserver) {
        stateHolder.runInStage(ActivityAction.LIVEDATA_OBSERVE, { stateHolder.addObserver(observer) })
    }

    override fun removeObserver(observer: LifecycleObserver) {
        stateHolder.removeObserver(observer)
    }

    override fun setCurrentState(state: Lifecycle.State) {
        stateHolder.setCurrentState(state)
    }

}
