/*
 * Fixed protocol config for a list filtered by a set of ids. Loading more and refreshing are
 * always off and locked is always true. The given ListConfig and selected id set are kept as
 * passed for later reads.
 */
package app.ui;

import java.util.Set;

public final class IdSetFilterState extends BaseProtocolConfig {
    public final ListConfig config;
    public final boolean loadMoreEnabled;
    public final boolean refreshEnabled;
    public final boolean locked;
    public final Set<String> selectedIds;

    @Override
    public final boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    @Override
    public final ListConfig getConfig() {
        return config;
    }

    @Override
    public final boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public IdSetFilterState(ListConfig modelConfig, Set<String> selectedIds) {
        super(modelConfig, false, false);
        this.config = modelConfig;
        this.loadMoreEnabled = false;
        this.refreshEnabled = false;
        this.locked = true;
        this.selectedIds = selectedIds;
    }
}
