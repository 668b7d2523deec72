/*
 * Immutable pair tying one Integer LiveData to the observer attached to it, so the two can be
 * handled together later.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ObserverHolder {
    public final MutableLiveData<Integer> data;
    public final Observer<Integer> observer;

    public ObserverHolder(MutableLiveData<Integer> mutableLiveData, Observer<Integer> observer) {
        this.data = mutableLiveData;
        this.observer = observer;
    }
}
