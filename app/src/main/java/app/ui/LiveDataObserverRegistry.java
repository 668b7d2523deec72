/*
 * Records observers attached with observeForever, keyed by their MutableLiveData, so that clear
 * can detach all of them in one pass and then dispose and empty a shared bag of disposables.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveDataObserverRegistry {
    public final HashMap<MutableLiveData<?>, List<Observer<?>>> observerMap = new HashMap<>();
    public final DisposableBag disposables = new DisposableBag();

    public final <T> void observe(MutableLiveData<T> liveData, Observer<T> observer) {
        // observeForever is not tied to any lifecycle, so the observer stays attached until clear
        // removes it.
        liveData.observeForever(observer);

        List<Observer<?>> observers = observerMap.get(liveData);
        if (observers == null) {
            observers = new ArrayList<>();
            observerMap.put(liveData, observers);
        }
        observers.add(observer);
    }

    public void clear() {
        for (Map.Entry<MutableLiveData<?>, List<Observer<?>>> entry : observerMap.entrySet()) {
            LiveData liveData = entry.getKey();
            for (Observer observer : entry.getValue()) {
                liveData.removeObserver(observer);
            }
        }
        disposables.dispose();
        disposables.clear();
    }
}
