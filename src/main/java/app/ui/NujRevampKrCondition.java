/*
 * Feature flag "nuj_revamp_kr" that reports SloganAnimationSwitch.isEnabled directly, so the two
 * always agree.
 */
package app.ui;

public final class NujRevampKrCondition extends FeatureFlag {
    public static final NujRevampKrCondition INSTANCE = new NujRevampKrCondition();

    @Override
    public final String getName() {
        return "nuj_revamp_kr";
    }

    @Override
    public final boolean isEnabled() {
        SloganAnimationSwitch.INSTANCE.getClass();
        return SloganAnimationSwitch.isEnabled();
    }
}
