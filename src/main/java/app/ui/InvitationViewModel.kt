/*
 * Holds two Boolean flags, both false at start, and a visibility flag derived from readyStates.
 * sendOperation sets the sent flag before it forwards the action to the command listener.
 * onCleared resets both flags to false.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

class InvitationViewModel : BaseCatchBeansViewModel<MatchCommandListener>() {
    private val _panelOpenLiveData = MutableLiveData<Boolean>(false)
    val panelOpenLiveData: MutableLiveData<Boolean> = _panelOpenLiveData

    private val _operationSentLiveData = MutableLiveData<Boolean>(false)
    val operationSentLiveData: MutableLiveData<Boolean> = _operationSentLiveData

    /**
     * True only while the ready state is a BaseCatchEntState; any other state maps to false.
     */
    val visibleState: LiveData<Boolean> = readyStates.map { state -> state is BaseCatchBeansViewModel.BaseCatchEntState }

    fun sendOperation(op: TakeStageAction) {
        _operationSentLiveData.value = true
        commandListener?.onCommand(op)
    }

    override fun onCleared() {
        super.onCleared()
        _panelOpenLiveData.value = false
        _operationSentLiveData.value = false
    }
}
