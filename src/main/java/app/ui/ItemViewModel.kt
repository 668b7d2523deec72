/*
 * Tracks busy and pending flags for ending a co-host session: endCoHost raises pending before
 * notifying the channel, and onCleared resets both flags.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

class ItemViewModel : BaseTakeStageViewModel<TakeStageInviteController>(){

    var pinned = false

    /**
     * Maps every value from selectionStateAlias to false, so observers see false on each emission.
     */
    val mappedState: LiveData<Boolean> = selectionStateAlias
        .map {_ -> false}

    val busyState = MutableLiveData(false)

    val busy: MutableLiveData<Boolean> = busyState

    val pendingState = MutableLiveData(false)

    val pending: MutableLiveData<Boolean> = pendingState

    var lastUpdateTime = 0L

    fun endCoHost(op: CoHostEndReason2) {
        pendingState.value = true
        channel?.onCoHostEnd(op)
    }


    public override fun onCleared() {
        super.onCleared()
        busyState.value = false
        pendingState.value = false
    }
}
