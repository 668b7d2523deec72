/*
 * Holds a page's state as LiveData that starts empty, plus a reset that clears the state and then
 * applies visibility.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public abstract class MixLiveStateHolder {
    public final MutableLiveData<ResultWrapper4<DSLModel>> liveState = new MutableLiveData<>(null);

    public final void clearAndApply(boolean visible) {
        // setValue must run on the main thread. It clears the state synchronously, so observers
        // see null before the visibility change below is applied.
        this.liveState.setValue(null);
        applyVisibility(visible);
    }

    public abstract void applyVisibility(boolean isVisible);
}
