/*
 * Feature flag "nuj_revamp_us_eu_ab" that is on when the experiment level is above zero.
 */
package app.ui;

public final class NujRevampUsEuAbCondition extends FeatureFlag {
    public static final NujRevampUsEuAbCondition INSTANCE = new NujRevampUsEuAbCondition();

    @Override
    public final String getName() {
        return "nuj_revamp_us_eu_ab";
    }

    @Override
    public final boolean isEnabled() {
        NujExperimentConfig.INSTANCE.getClass();
        // The level is read as a Number and compared as an int, so a level of 0 is off and a level
        // of 2 is on.
        return ((Number) NujExperimentConfig.level.getValue()).intValue() > 0;
    }
}
