/*
 * Runs the same provider lookup as FriendsTabTopConfigFactory for "tt_friends_top_tab_experiment",
 * with identical arguments and fallback.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabTopExperiment;

import kotlin.jvm.functions.Function0;

public final class FriendsTabTopConfigFallbackFactory extends _0mlQ implements Function0<FriendsTabTopExperiment.FriendsTabTopConfig> {

    public FriendsTabTopConfigFallbackFactory() {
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
        // When getObject yields null, LIZIZ is returned instead; any non-null result is cast, so a
        // value of another type would throw ClassCastException.
        return raw != null ? (FriendsTabTopExperiment.FriendsTabTopConfig) raw : FriendsTabTopExperiment.LIZIZ;
    }
}
