/*
 * Supplies the active component-priority config for the owner's aweme by following its FCP store
 * source to a config-state holder and reading that holder's state.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.feed.platform.componentmanager.data.FCPConfigState;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

public final class PriorityDataSource implements ComponentPriorityProvider {
    public final ComponentDataProviderParams owner;

    @Override
    public final FeedComponentPriorityData getComponentPriority() {
        FCPConfigState state;
        FeedComponentPriorityData config = null;
        DataSource2 source = AwemeBizExtKt.getFcpStoreSource(this.owner.aweme);
        // Only an FcpReduxConfigurer source can yield a config; any other source type, or null,
        // returns null.
        if (source instanceof FcpReduxConfigurer) {
            FcpReduxConfigurer configurer = (FcpReduxConfigurer) source;
            FcpConfigStateHolder holder = null;
            if (configurer != null) {
                holder = configurer.policy;
            }
            // A null holder or a null state also returns null, so callers must handle a missing
            // config.
            if (holder != null && (state = holder.getState()) != null) {
                config = state.getActiveConfig();
            }
        }
        return config;
    }

    public PriorityDataSource(ComponentDataProviderParams owner) {
        this.owner = owner;
    }
}
