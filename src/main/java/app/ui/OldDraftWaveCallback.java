/*
 * Receives the background result of a multi-wave load and forwards the list to the listener. It
 * then stores each bean in the shared cache, paired with its path by position. A result that is
 * not a List gives the listener an empty list instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * Callback for multiple draft wave data.
 */
public final class OldDraftWaveCallback implements WaveDataCallback {
    public final WaveBeanListener callbacks;
    public final List<String> paths;

    public OldDraftWaveCallback(final WaveBeanListener callback, final List<String> path) {
        this.callbacks = callback;
        paths = path;
    }

    @Override
    public final void onResult(Object data) {
        // Logs whether the load returned nothing before dispatching.
        String isNull = "OLD_DRAFT AudioWaveDataIsNull:" + (data == null);
        ToolsLog.debug(isNull);
        if (data instanceof List) {
            List<MusicWaveBean> beans = ((List<MusicWaveBean>) data);
            if (beans != null) {
                // The listener receives the loaded beans themselves, not clones, and before the
                // cache is filled.
                callbacks.onMultiLoaded(beans);
                // add the loaded wave to cache.
                final List<Pair<String, MusicWaveBean>> list = ListUtils.zip(paths, (Iterable<MusicWaveBean>) data);
                for (final Pair<String, MusicWaveBean> bean : list) {
                    // Each entry is keyed by the path string as given.
                    MusicWaveManager.cache.put(bean.getFirst(), bean.getSecond());
                }
                return;
            }
        }
        callbacks.onMultiLoaded(Collections.emptyList());
    }
}
