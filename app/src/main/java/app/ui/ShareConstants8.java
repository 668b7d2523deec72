/*
 * Singleton holder for the one supported type key, "qr_code".
 */
package app.ui;

public final class ShareConstants8 {
    public static final ShareConstants8 INSTANCE = new ShareConstants8();
    public static final String[] SUPPORTED_TYPES = {"qr_code"};
}
