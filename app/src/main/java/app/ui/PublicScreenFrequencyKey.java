/*
 * Float feature setting keyed "public_screen_frequency" with a default of 2.0, boxed with
 * Float.valueOf because the generic parent takes a Float.
 */
package app.ui;

public final class PublicScreenFrequencyKey extends app.ui.FeatureSetting<Float> {
    public static final app.ui.PublicScreenFrequencyKey INSTANCE = new app.ui.PublicScreenFrequencyKey();

    public PublicScreenFrequencyKey() {
        super("public_screen_frequency", java.lang.Float.valueOf(2.0f));
    }
}
