/*
 * Zero-argument function backing the lazy experiment value: it reads tt_upvote_experiment from
 * settings, default 0, and boxes it as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepostExperimentValueFactory extends Lambda implements Function0 {
    public RepostExperimentValueFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tt_upvote_experiment", false));
    }
}
