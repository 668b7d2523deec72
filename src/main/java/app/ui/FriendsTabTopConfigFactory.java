/*
 * Returns the FriendsTabTopConfig stored under "tt_friends_top_tab_experiment" in the primary
 * settings provider, passing FriendsTabTopExperiment.LIZIZ alongside the key.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabTopExperiment;

import kotlin.jvm.functions.Function0;

public final class FriendsTabTopConfigFactory extends _0mlQ implements Function0<FriendsTabTopExperiment.FriendsTabTopConfig> {

    public FriendsTabTopConfigFactory() {
        super(0);
    }

    @Override
    public final FriendsTabTopExperiment.FriendsTabTopConfig invoke() {
        Object raw = SettingsManager2.getPrimaryProvider().getObject(
            true,
            "tt_friends_top_tab_experiment",
            31744,
            FriendsTabTopExperiment.FriendsTabTopConfig.class,
            FriendsTabTopExperiment.LIZIZ,
            2
        );
        // A null from the provider is replaced by LIZIZ, so callers get a non-null config whenever
        // LIZIZ is non-null.
        return raw != null ? (FriendsTabTopExperiment.FriendsTabTopConfig) raw : FriendsTabTopExperiment.LIZIZ;
    }
}
