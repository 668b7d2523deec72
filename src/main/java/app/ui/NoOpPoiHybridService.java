/*
 * IPoiHybridService whose registerSparkPlugin does nothing, so no plugin gets registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.hybrid.IPoiHybridService;

public final class NoOpPoiHybridService implements IPoiHybridService {
    @Override
    public final void registerSparkPlugin() {
    }
}
