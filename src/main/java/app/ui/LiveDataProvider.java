/*
 * Exposes a given LiveData of integers as an AutoPlayHost, tagged with its simple class name, with
 * enablement decided by AutoPlayEnabledHelper.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataProvider implements AutoPlayHost {
    public final MutableLiveData<Integer> liveData;

    public LiveDataProvider(MutableLiveData<Integer> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final MutableLiveData<Integer> getLiveData() {
        return this.liveData;
    }

    @Override
    public final String getTag() {
        // The class is final, so the tag is always LiveDataProvider.
        return LiveDataProvider.class.getSimpleName();
    }

    @Override
    public final boolean isEnable() {
        return AutoPlayEnabledHelper.isEnabled(this);
    }
}
