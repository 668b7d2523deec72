/*
 * Feature setting keyed "publicscreen_5_length_entropy" that holds a Float defaulting to zero.
 */
package app.ui;

public final class PublicScreenEntropyKey extends FeatureSetting<Float> {
    public static final PublicScreenEntropyKey INSTANCE = new PublicScreenEntropyKey();

    public PublicScreenEntropyKey() {
        super("publicscreen_5_length_entropy", Float.valueOf(0.0f));
    }
}
