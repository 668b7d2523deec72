/*
 * Preload listener for one model that reaches the preloader through a PreloadContext. For event
 * type 2 with at least 102400 bytes it sends the model and URL as a pair, for type 3 the model,
 * and for type 5 a one-element list, each to every LJIILLIIL listener. Result and summary stats
 * are then reported whether or not a model is set.
 */
package app.ui;

import android.util.Pair;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreloadListenerAdapter implements PreloadListener2 {
    public final PreloadContext context;
    public final SimVideoUrlModel model;
    public final PreloadCallback13 callback;

    public PreloadListenerAdapter(PreloadContext context, SimVideoUrlModel model, PreloadCallback13 callback) {
        this.context = context;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final void onPreloadEvent(final PreloadEvent event) {
        // A null model skips all listener callbacks, but the stats block below still runs.
        if (this.model != null) {
            switch (event.type) {
                case 2:
                    // Small preloads are ignored: 102399 bytes sends nothing, while 102400 bytes
                    // or more sends the pair with event.info.url.
                    if (event.info != null && event.info.sizeBytes >= 102400L) {
                        for (final PreloadCallback12 listener : (CopyOnWriteArrayList<PreloadCallback12>) (CopyOnWriteArrayList) this.context.preloader.LJIILLIIL) {
                            listener.onModelPairAdded(Pair.create(this.model, event.info.url));
                        }
                        break;
                    }
                    break;
                case 3:
                    for (final PreloadCallback12 listener2 : (CopyOnWriteArrayList<PreloadCallback12>) (CopyOnWriteArrayList) this.context.preloader.LJIILLIIL) {
                        listener2.onModelAdded(this.model);
                    }
                    break;
                // The list is built per event and holds only this model.
                case 5:
                    final ArrayList<SimVideoUrlModel> list = new ArrayList<>();
                    list.add(this.model);
                    for (final PreloadCallback12 listener3 : (CopyOnWriteArrayList<PreloadCallback12>) (CopyOnWriteArrayList) this.context.preloader.LJIILLIIL) {
                        listener3.onModelListAdded(list);
                    }
                    break;
            }
        }
        // Both reporter calls happen only when the callback and its reporter exist; any other
        // event type still reaches this point.
        if (this.callback != null && this.callback.statsReporter != null) {
            final PreloadInfo2 info = event.info;
            // With no info, time and size are sent as 0 and the URL as "", so the reporter never
            // receives a null URL from this path.
            if (info == null) {
                this.callback.statsReporter.reportPreloadResult(event.type, 0L, 0L, event.message);
                this.callback.statsReporter.reportPreloadSummary(event.type, 0L, event.message, "");
            } else {
                this.callback.statsReporter.reportPreloadResult(event.type, info.timeCost, info.sizeBytes, event.message);
                this.callback.statsReporter.reportPreloadSummary(event.type, info.timeCost, event.message, info.url);
            }
        }
    }
}
