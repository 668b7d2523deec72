/*
 * Room-scoped Boolean setting under key is_charging, defaulting to false, shared through INSTANCE.
 */
package app.ui;

public final class ChargingSetting extends FeatureSetting<Boolean> {

    public static final ChargingSetting INSTANCE = new ChargingSetting();

    public ChargingSetting() {
        super("is_charging", false);
    }
}
