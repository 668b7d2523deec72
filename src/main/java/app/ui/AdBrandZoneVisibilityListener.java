/*
 * Turns visibility callbacks for a brand zone into timing data on the owning assembly. Each
 * counted call takes the milliseconds since the assembly's last recorded change, stores the new
 * timestamp and visibility there, and reports the elapsed time to brandZoneStats as a
 * became-visible or became-invisible event, skipping the report when brandZoneStats is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.SearchAdBrandZoneContentAssem;

public final class AdBrandZoneVisibilityListener implements VisibilityListener6 {
    public final SearchAdBrandZoneContentAssem assembly;

    public AdBrandZoneVisibilityListener(SearchAdBrandZoneContentAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        SearchAdBrandZoneContentAssem target = assembly;
        // Nothing is recorded until tracking is enabled and both firstShowTime and
        // lastVisibilityChangeTime are nonzero.
        if (!target.visibilityTrackingEnabled) {
            return;
        }
        long lastSwitchTime = target.firstShowTime;
        if (lastSwitchTime != 0) {
            long lastSwitchTime2 = target.lastVisibilityChangeTime;
            if (lastSwitchTime2 != 0) {
                if (visible) {
                    // While lastVisibilityChangeTime still equals firstShowTime (say both 1000) a
                    // visible call is ignored; once a hide has moved it to 2000, a visible call at
                    // 2600 reports 600.
                    if (lastSwitchTime2 != lastSwitchTime) {
                        long now = System.currentTimeMillis();
                        long duration = now - target.lastVisibilityChangeTime;
                        target.lastVisibilityChangeTime = now;
                        target.lastVisible = visible;
                        AdBrandZoneStats stats = target.brandZoneStats;
                        if (stats != null) {
                            stats.onBecameVisible(duration);
                        }
                    }
                    return;
                }

                // Hidden events skip that equality check: last change at 1000 and now 1800 report
                // 800 to onBecameInvisible.
                long now = System.currentTimeMillis();
                long duration = now - target.lastVisibilityChangeTime;
                target.lastVisibilityChangeTime = now;
                target.lastVisible = visible;
                AdBrandZoneStats stats2 = target.brandZoneStats;
                if (stats2 != null) {
                    stats2.onBecameInvisible(duration);
                }
            }
        }
    }
}
