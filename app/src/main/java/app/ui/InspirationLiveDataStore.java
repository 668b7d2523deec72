/*
 * Key-addressed store of LiveData values: get the live data, read with a default, or post a value.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface InspirationLiveDataStore {
    <T> MutableLiveData<T> getLiveData(String key);

    <T> T getOrDefault(String key, T defaultValue);

    void post(Object value, String key, boolean notify);
}
