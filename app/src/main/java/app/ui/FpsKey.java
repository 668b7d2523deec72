/*
 * Feature setting keyed "fps" that holds a Float defaulting to zero.
 */
package app.ui;

public final class FpsKey extends FeatureSetting<Float> {
    public static final FpsKey INSTANCE = new FpsKey();

    public FpsKey() {
        super("fps", Float.valueOf(0.0f));
    }
}
