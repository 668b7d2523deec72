/*
 * Singleton feature flag whose enabled state is read on each call from the current experiment
 * manager's coin support check.
 */
package app.ui;

public final class CoinNujRevampIconAb extends FeatureFlag {
    public static final CoinNujRevampIconAb INSTANCE = new CoinNujRevampIconAb();

    @Override
    public final boolean isEnabled() {
        return ExperimentManager.current.isCoinSupported();
    }

    @Override
    public final String getName() {
        return "coin_nuj_revamp_icon_client_ab";
    }
}
