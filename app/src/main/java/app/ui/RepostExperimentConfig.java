/*
 * Reads the tt_upvote_experiment integer (default 0), either fresh from settings or through a
 * lazily cached first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RepostExperimentConfig {

    public static final Lazy repostExperimentLazy = LazyKt.lazy(new RepostExperimentValueFactory());

    public static final int getRepostExperimentValue() {
        // With this flag true, its default, each call rereads settings so changes apply at once;
        // otherwise the value read first stays fixed.
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "repost_exp_value_change_quickly", true, true)) {
            return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tt_upvote_experiment", false);
        }
        return ((Number) repostExperimentLazy.getValue()).intValue();
    }

    public static final boolean isSecondGroup() {
        return getRepostExperimentValue() == 2;
    }
}
