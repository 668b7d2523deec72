/*
 * Holds a fallback decision config built with null, and a lazily loaded config whose loader falls
 * back to that default.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.signal.model.OutreachDecisionConfig;

public final class OutreachDecisionConfigHolder {
    public static final OutreachDecisionConfig DEFAULT_CONFIG = new OutreachDecisionConfig(null);

    public static final LazyValue loadedConfig = LazyFactory.createLazy(new OutreachDecisionConfigLoader());
}
