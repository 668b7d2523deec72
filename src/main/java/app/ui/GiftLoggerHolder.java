/*
 * Static slot for the logger that GiftLogger4 uses; while it is null, all GiftLogger4 calls do
 * nothing.
 */
package app.ui;

public final class GiftLoggerHolder {
    public static ErrorLogger6 logger;
}
