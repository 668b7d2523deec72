/*
 * Holds the invitee dialog state for an individual match. Reject visibility follows statusMap, and
 * the loading flags are reset by onCleared, which the coordinator calls before each new invite.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class IndividualMatchInviteeViewModel :
    InviteViewModelBase<InviteCallback>() {

    val isRejectVisible = Transformations.map(statusMap) { it.containsValue(true) }

    val isInviteLoading = MutableLiveData(false)
    val inviteLoadingData: LiveData<Boolean> = isInviteLoading

    private val _isRejectLoading = MutableLiveData(false)
    val isRejectLoadingData: LiveData<Boolean> = _isRejectLoading

    /**
     * Reject loading is set before the callback runs; onCleared clears it.
     */
    fun endInvite(reason: BattleEndReason) {
        _isRejectLoading.value = true
        callback?.onEnd(reason)
    }

    public override fun onCleared() {
        super.onCleared()
        isInviteLoading.value = false
        _isRejectLoading.value = false
    }
}
