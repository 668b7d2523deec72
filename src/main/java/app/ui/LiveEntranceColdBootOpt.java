/*
 * Exposes the live entrance cold boot config through a lazy value built by
 * LiveEntranceColdBootOptFactory, falling back to DEFAULT.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LiveEntranceColdBootOptConfig;

public final class LiveEntranceColdBootOpt {
    /**
     * Seven false flags; serves as both the settings default and the null fallback.
     */
    public static final LiveEntranceColdBootOptConfig DEFAULT = new LiveEntranceColdBootOptConfig(false, false, false, false, false, false, false);
    public static final DeferredValue2 configLazy = LazyFactory2.lazy(new LiveEntranceColdBootOptFactory());

    public static final LiveEntranceColdBootOptConfig getConfig() {
        return (LiveEntranceColdBootOptConfig) configLazy.getValue();
    }
}
