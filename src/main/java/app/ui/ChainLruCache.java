package app.ui;

import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassThroughRecordSizeConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Uses insertion order, so the eldest entry is the first inserted and reads do not refresh an
 * entry.
 */
public final class ChainLruCache extends LinkedHashMap<String, BcmChainDebugInfo> {
    // Drops the eldest entry once the configured size is reached; the first overflow is reported once
    @Override
    public final boolean removeEldestEntry(Map.Entry<String, BcmChainDebugInfo> eldest) {
        // The check runs after the new entry is added, so with a limit of 100, adding the 100th
        // entry evicts the eldest and leaves 99.
        if (size() >= LSPassThroughRecordSizeConfig.INSTANCE.getRecordSize()) {
            if (!ChainCache.oversizeWarned) {
                PassThroughErrorReporter.reportOversizeError("", "chain_list_oversize");
                ChainCache.oversizeWarned = true;
            }
            return true;
        }
        return false;
    }
}
