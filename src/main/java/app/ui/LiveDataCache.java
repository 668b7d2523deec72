/*
 * Per-key cache of NextLiveData objects: the first request for a key creates one, and later
 * requests for the same key return that same instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;

import java.util.HashMap;
import java.util.Map;

public final class LiveDataCache {
    public final Map<String, NextLiveData<Object>> liveDataMap = new HashMap();

    /**
     * Synchronized so that two threads asking for a new key at once still share one instance.
     */
    public synchronized NextLiveData getOrCreateLiveData(String str) {
        if (!this.liveDataMap.containsKey(str)) {
            this.liveDataMap.put(str, new NextLiveData());
        }
        return this.liveDataMap.get(str);
    }

    public final NextLiveData<Object> getLiveData(String str) {
        return getOrCreateLiveData(str);
    }
}
