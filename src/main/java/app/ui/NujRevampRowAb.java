/*
 * Singleton feature flag "nuj_revamp_row" that is enabled exactly when the lazily read
 * ForceLocalConfig value is true.
 */
package app.ui;

public final class NujRevampRowAb extends FeatureFlag {
    public static final NujRevampRowAb INSTANCE = new NujRevampRowAb();

    @Override
    public final boolean isEnabled() {
        return ((Boolean) ForceLocalConfig.lazyEnabled.getValue()).booleanValue();
    }

    @Override
    public final String getName() {
        return "nuj_revamp_row";
    }
}
