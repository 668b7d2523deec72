/*
 * Singleton feature flag whose enabled state is read on each call from the current experiment
 * manager's coin language check.
 */
package app.ui;

public final class CoinNujRevampLanguageAb extends FeatureFlag {
    public static final CoinNujRevampLanguageAb INSTANCE = new CoinNujRevampLanguageAb();

    @Override
    public final boolean isEnabled() {
        return ExperimentManager.current.isCoinLanguageEnabled();
    }

    @Override
    public final String getName() {
        return "coin_nuj_revamp_language_client_ab";
    }
}
