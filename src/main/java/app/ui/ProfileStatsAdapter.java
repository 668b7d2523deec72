/*
 * Adapts an EarMonitorHost to PerformanceSnapshot by reading the host's liveCore on every call, so
 * results follow whatever core is current at that moment. When liveCore is null, stats come back
 * as null and the frame values as 0. The frame values also fall back to 0 when the core has no
 * legacy effect holder.
 */
package app.ui;

import java.util.Map;

public final class ProfileStatsAdapter implements PerformanceSnapshot {
    public final EarMonitorHost source;

    public ProfileStatsAdapter(EarMonitorHost earMonitorHost) {
        this.source = earMonitorHost;
    }

    @Override
    public final Map<String, String> getStats(long time) {
        if (this.source.liveCore != null) {
            // Passes time straight through to the core; callers must handle a null map.
            return this.source.liveCore.getStats(time);
        }
        return null;
    }

    @Override
    public final int getFrameCount() {
        if (source.liveCore != null) {
            // Fetches the holder once per call and checks it for null, since the core may return
            // none.
            LegacyEffectHolder effectHolder = this.source.liveCore.getLegacyEffectHolder();
            if (effectHolder != null) {
                return effectHolder.getFrameCount();
            }
            return 0;
        }
        return 0;
    }

    @Override
    public final int getFrameHeight() {
        if (source.liveCore != null) {
            LegacyEffectHolder effectHolder = this.source.liveCore.getLegacyEffectHolder();
            if (effectHolder != null) {
                return effectHolder.getFrameHeight();
            }
            return 0;
        }
        return 0;
    }
}
