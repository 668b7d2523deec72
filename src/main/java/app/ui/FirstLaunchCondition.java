/*
 * Feature flag "first_launch" that is on exactly when ColdStartChecker reports a cold start of the
 * app.
 */
package app.ui;

public final class FirstLaunchCondition extends FeatureFlag {
    public static final FirstLaunchCondition INSTANCE = new FirstLaunchCondition();

    @Override
    public final String getName() {
        return "first_launch";
    }

    @Override
    public final boolean isEnabled() {
        return ColdStartChecker.isColdStart();
    }
}
