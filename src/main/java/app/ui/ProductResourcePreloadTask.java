/*
 * Caches VSA cards for the Awemes that follow a given position in a feed list, as a Runnable. Work
 * happens only when awemeId passes VsaCardManager.isValid and the list is non-empty. Any Throwable
 * inside is swallowed and ends the preload, including a cast failure on a non-Aweme element.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class ProductResourcePreloadTask implements Runnable {

    public final String awemeId;

    public final List list;

    public final int index;

    public ProductResourcePreloadTask(String awemeId, List list, int index) {
        this.awemeId = awemeId;
        this.list = list;
        this.index = index;
    }

    public final void preloadProductResource() {
        try {
            if (VsaCardManager.isValid(awemeId) && list != null && !list.isEmpty()) {

                // Iterates a copy, so the loop bound is the snapshot size.
                ArrayList validList = new ArrayList();
                validList.addAll(list);
                // Requires at least one item after index: with 5 items and index 2, items 3 and 4
                // are checked, while index 4 or -1 checks nothing.
                if (index >= 0 && index < validList.size() - 1) {
                    int i = index + 1;

                    for (int size = validList.size(); i < size; ++i) {
                        Aweme aweme = (Aweme) validList.get(i);
                        if (VsaCardCache.containsCard(aweme, awemeId)) {
                            VsaCard item = VsaCardCache.findCard(aweme, awemeId);
                            if (item != null) {
                                VsaCardManager.cacheCard(item);
                            }
                        }
                    }

                }
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void run() {
        TaskTracer.begin("EcUgVSAManager@aafd.preloadProductResource$$inlined$runOnWorkerThread$1");
        try {
            preloadProductResource();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TaskTracer.end("EcUgVSAManager@aafd.preloadProductResource$$inlined$runOnWorkerThread$1");
    }
}
