/*
 * Contract for a source that exposes an observable integer status and a current enabled flag.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface LiveEnableSource {
    MutableLiveData<Integer> getStatusLiveData();

    boolean isEnable();
}
