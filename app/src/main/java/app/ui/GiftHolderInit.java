/*
 * Creates the shared GiftHolder in a static initializer, and GiftHolder.INSTANCE reads it.
 */
package app.ui;

public final class GiftHolderInit {
    public static final GiftHolder INSTANCE;

    static {
        Object obj = GiftHolderInit.INSTANCE;
        INSTANCE = new GiftHolder();
    }
}
