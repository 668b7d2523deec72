/*
 * Holds the download state for each resource under a prefixed key, plus a main-looper handler that
 * the effect download listener posts its callbacks to.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DownloadStateRegistry {
    public final Map<String, ResourceState> states = new LinkedHashMap<>();
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public final boolean isDownloaded(String id) {
        Map<String, ResourceState> map = states;
        // Keys are "live_dance_" followed by the id, so id 42 is looked up as "live_dance_42", and
        // a lookup with a bare id misses.
        String key = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("live_dance").append('_').append(id));
        ResourceState resourceState = map.get(key);
        // A resource with no entry counts as not downloaded.
        return resourceState != null ? resourceState.isReady : false;
    }
}
