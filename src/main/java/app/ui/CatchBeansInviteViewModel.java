/*
 * Invite-screen view model that adds starting and stopped flags to the shared user, ready-state
 * and countdown data. A stop click sets stopped and passes the room id and cancel reason to the
 * listener.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class CatchBeansInviteViewModel extends BaseCatchBeansViewModel<MatchRecordListener> {
    public long roomId;

    public final MutableLiveData<Boolean> startingLiveData = new MutableLiveData<>(false);
    public final MutableLiveData starting = startingLiveData;

    public final MutableLiveData<Boolean> stoppedLiveData = new MutableLiveData<>(false);
    public final MutableLiveData stopped = stoppedLiveData;

    public final void onStopClick(InviteCancelReason source) {
        stoppedLiveData.setValue(true);

        // The listener is read once into a local, so the null check and the call use the same
        // object.
        MatchRecordListener listener = this.listener;
        if (listener != null) {
            listener.onRecordUpdate(roomId, source);
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Only starting is reset here; stopped keeps its value after clearing.
        startingLiveData.setValue(false);
    }
}
