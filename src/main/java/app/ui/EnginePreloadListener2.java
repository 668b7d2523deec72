/*
 * Preload listener that turns engine events for one model into callbacks on the preloader's
 * LJIILLIIL listeners and then forwards stats. Type 2 produces a model-and-URL pair, type 3 the
 * model itself, and type 5 a one-element list; other types produce no listener call. Stats go to
 * the callback's reporter for every event, even when the model is null.
 */
package app.ui;

import android.util.Pair;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EnginePreloadListener2 implements PreloadListener2 {
    public final EnginePreloader preloader;
    public final PreloadCallback13 callback;
    public final SimVideoUrlModel model;

    public EnginePreloadListener2(final EnginePreloader enginePreloader, final SimVideoUrlModel simVideoUrlModel, final PreloadCallback13 preloadCallback) {
        this.preloader = enginePreloader;
        this.model = simVideoUrlModel;
        this.callback = preloadCallback;
    }

    @Override
    public final void onPreloadEvent(final PreloadEvent event) {
        // Without a model, no listener is notified, but stats reporting below still runs.
        if (this.model != null) {
            final int type = event.type;
            if (type != 2) {
                if (type != 3) {
                    // A new one-element list is built for each type 5 event, so the listeners
                    // never share a list between events.
                    if (type == 5) {
                        final ArrayList list = new ArrayList();
                        list.add(this.model);
                        for (final PreloadCallback12 preloadCallback12 : (CopyOnWriteArrayList<PreloadCallback12>) (CopyOnWriteArrayList) this.preloader.LJIILLIIL) {
                            preloadCallback12.onModelListAdded(list);
                        }
                    }
                } else {
                    for (final PreloadCallback12 preloadCallback13 : (CopyOnWriteArrayList<PreloadCallback12>) (CopyOnWriteArrayList) this.preloader.LJIILLIIL) {
                        preloadCallback13.onModelAdded(this.model);
                    }
                }
            } else {
                final PreloadInfo2 info = event.info;
                // The pair is sent only when at least 102400 bytes (100 KiB) were preloaded; for
                // example, 50000 bytes sends nothing, while 204800 bytes sends the model with
                // info.url.
                if (info != null && info.sizeBytes >= 102400L) {
                    for (final PreloadCallback12 preloadCallback14 : (CopyOnWriteArrayList<PreloadCallback12>) (CopyOnWriteArrayList) this.preloader.LJIILLIIL) {
                        preloadCallback14.onModelPairAdded(Pair.create(this.model, event.info.url));
                    }
                }
            }
        }
        // Both reports are sent only when the callback and its reporter are non-null.
        final PreloadCallback13 callback = this.callback;
        if (callback != null) {
            final PreloadStatsReporter statsReporter = callback.statsReporter;
            if (statsReporter != null) {
                final PreloadInfo2 info2 = event.info;
                // Without preload info, time and size are reported as 0 and the summary URL as an
                // empty string.
                if (info2 == null) {
                    statsReporter.reportPreloadResult(event.type, 0L, 0L, event.message);
                    // The second call reads the reporter again through the field instead of using
                    // the local variable fetched above.
                    this.callback.statsReporter.reportPreloadSummary(event.type, 0L, event.message, "");
                }
                else {
                    statsReporter.reportPreloadResult(event.type, info2.timeCost, info2.sizeBytes, event.message);
                    this.callback.statsReporter.reportPreloadSummary(event.type, info2.timeCost, event.message, info2.url);
                }
            }
        }
    }
}
