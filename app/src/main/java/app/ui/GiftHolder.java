/*
 * Exposes a shared GiftHolder instance, taken from the one GiftHolderInit creates.
 */
package app.ui;

public final class GiftHolder {
    public static final GiftHolder INSTANCE = GiftHolderInit.INSTANCE;
}
