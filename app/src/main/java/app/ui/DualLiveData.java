/*
 * Mirrors every value into two live-data holders. setValue writes liveData at once and queues the
 * same value onto postedData with postValue, while observe attaches observers to liveData only.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class DualLiveData<T> {
    public final MutableLiveData<T> liveData = new MutableLiveData<>();
    public final MutableLiveData<T> postedData = new MutableLiveData<>();

    public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        this.liveData.observe(lifecycleOwner, observer);
    }

    public final void setValue(T t) {
        this.liveData.setValue(t);
        this.postedData.postValue(t);
    }
}
