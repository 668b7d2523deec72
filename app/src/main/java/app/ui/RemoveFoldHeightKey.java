/*
 * Feature setting keyed "remove_fold_height" that holds a Float defaulting to zero.
 */
package app.ui;

public final class RemoveFoldHeightKey extends FeatureSetting<Float> {
    public static final RemoveFoldHeightKey INSTANCE = new RemoveFoldHeightKey();

    public RemoveFoldHeightKey() {
        super("remove_fold_height", Float.valueOf(0.0f));
    }
}
