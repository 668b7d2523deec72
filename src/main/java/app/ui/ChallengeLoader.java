/*
 * Fetches a challenge by id from the challenge service and delivers it to a callback through a
 * LiveData observed under the given lifecycle owner.
 */
package app.ui;

import Y.AObserverS207S0100000_21;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class ChallengeLoader {
    public final LifecycleOwner owner;
    public final String challengeId;

    public ChallengeLoader(String challengeId, LifecycleOwner owner) {
        this.owner = owner;
        this.challengeId = challengeId;
    }

    public final void loadChallenge(ChallengeCallback callback) {
        LiveData mutableLiveData = new MutableLiveData<>();
        // Each call creates a fresh LiveData, so repeated calls register separate observers; the
        // service result reaches it through SwitchConsumer.
        ServiceLocator30.getInstance().getChallengeService().fetchChallenge(this.challengeId, new SwitchConsumer(mutableLiveData, 2));
        // LiveData dispatches to a lifecycle-bound observer only while the owner is at least
        // started, and removes it when the owner is destroyed.
        mutableLiveData.observe(this.owner, new AObserverS207S0100000_21(callback, 174));
    }
}
