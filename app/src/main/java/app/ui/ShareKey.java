/*
 * Feature setting keyed "share" that holds a Boolean defaulting to false.
 */
package app.ui;

public final class ShareKey extends FeatureSetting<Boolean> {
    public static final ShareKey INSTANCE = new ShareKey();

    public ShareKey() {
        super("share", false);
    }
}
