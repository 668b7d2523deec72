package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamsRegistry {
    /**
     * Keyed by dataId and kept in insertion order.
     */
    public final Map<Integer, ShowParameterManagerCacheData> sources = new LinkedHashMap<>();

    /**
     * Returns the primary or secondary params of the source registered under {@code dataId},
     * or {@code null} if none is registered.
     */
    public final Map<String, String> getParams(int dataId) {
        ShowParameterManagerCacheData item = sources.get(dataId);

        if (item == null) {
            return null;
        }

        // The flag chosen at registration decides which map every later lookup returns.
        if (item.usePrimary) {
            return item.showParameterManager.getPrimaryParams();
        } else {
            return item.showParameterManager.getSecondaryParams();
        }
    }

    public final void register(final int dataId,
                               final MutableKeyValueSource source,
                               final boolean usePrimary) {
        // Registering an existing dataId replaces the earlier source and flag.
        sources.put(dataId, new ShowParameterManagerCacheData(source, usePrimary));
    }
}
