/*
 * Room-scoped Float setting under key power_rate, defaulting to 0, shared through INSTANCE.
 */
package app.ui;

public final class PowerRateSetting extends FeatureSetting<Float> {

    public static final PowerRateSetting INSTANCE = new PowerRateSetting();

    public PowerRateSetting() {
        super("power_rate", 0f);
    }
}
