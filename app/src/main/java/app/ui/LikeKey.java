/*
 * Feature setting keyed "like" that holds a Boolean defaulting to false.
 */
package app.ui;

public final class LikeKey extends FeatureSetting<Boolean> {
    public static final LikeKey INSTANCE = new LikeKey();

    public LikeKey() {
        super("like", false);
    }
}
