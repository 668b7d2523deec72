/*
 * Feature setting keyed "is_anchor" that holds a Boolean defaulting to false.
 */
package app.ui;

public final class IsAnchorKey extends FeatureSetting<Boolean> {
    public static final IsAnchorKey INSTANCE = new IsAnchorKey();

    public IsAnchorKey() {
        super("is_anchor", false);
    }
}
