/*
 * Attaches the current Lynx SDK memory usage to crash reports as a single LynxSDKMemoryUsage
 * entry.
 */
package app.ui;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;

import java.util.Map;

import kotlin.Pair;

public final class LynxMemoryUserData implements AttachUserData {
    public final MemoryUsageMonitor source;

    public LynxMemoryUserData(MemoryUsageMonitor source) {
        this.source = source;
    }

    @Override
    public final Map getUserData(CrashType crashType) {
        // Read at the time of each crash, whatever the crashType; a null value is reported as the
        // string Unknown.
        Object valueOrDefault = source.memoryUsage.get();
        if (valueOrDefault == null) {
            valueOrDefault = "Unknown";
        }
        return MapUtils.mapOf(new Pair<>("LynxSDKMemoryUsage", valueOrDefault));
    }
}
