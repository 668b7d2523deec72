/*
 * Holds the ReCreateFeedExperimentsConfig default and configLazy, whose getter queries settings
 * and falls back to defaultConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ReCreateFeedExperimentsConfig;

public final class ReCreateFeedExperimentsHolder {

    public static final ReCreateFeedExperimentsConfig defaultConfig = new ReCreateFeedExperimentsConfig(false, false, 4, true, true);

    public static final DeferredValue2 configLazy = LazyFactory2.create(new ReCreateFeedExperimentsGetter());
}
