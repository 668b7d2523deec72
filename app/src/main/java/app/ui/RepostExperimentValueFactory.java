package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lazy source for RepostExperimentConfig. It performs the same read as the quick-change path.
 */
public final class RepostExperimentValueFactory extends LambdaBase implements Function0 {
    public RepostExperimentValueFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tt_upvote_experiment", false));
    }
}
