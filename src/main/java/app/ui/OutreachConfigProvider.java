/*
 * Holds the default outreach config, with all six flags set to true, and a deferred value that
 * LazyFactory builds from OutreachConfigLoader. getConfig reads that value.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.signal.model.OutreachPathEventConfig;

public final class OutreachConfigProvider {
    // Fallback used when no setting value is stored
    public static final OutreachPathEventConfig config = new OutreachPathEventConfig(true, true, true,
            true, true, true);

    public static final DeferredValue configValue =
            LazyFactory.create(new OutreachConfigLoader());

    /**
     * The cast expects the deferred value to yield an OutreachPathEventConfig, which is what the
     * loader returns.
     */
    public static OutreachPathEventConfig getConfig() {
        return (OutreachPathEventConfig) configValue.getValue();
    }
}
