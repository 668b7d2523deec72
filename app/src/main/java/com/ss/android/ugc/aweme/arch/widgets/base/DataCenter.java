package com.ss.android.ugc.aweme.arch.widgets.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/** The data that the widgets of one page share, each value under its key, observable. */
public class DataCenter extends ViewModel {
    private final Map<String, MutableLiveData<Object>> data = new HashMap<>();

    /** The live value under key, made empty the first time it is asked for. */
    public synchronized MutableLiveData<Object> getLiveData(String key) {
        MutableLiveData<Object> live = data.get(key);
        if (live == null) {
            live = new MutableLiveData<>();
            data.put(key, live);
        }
        return live;
    }

    /** Sets the value under key, on the main thread. */
    public void doPut(Object value, String key) {
        getLiveData(key).setValue(value);
    }
}
