/*
 * Holds one public integer constant, DEFAULT_VALUE, which is zero.
 */
package app.ui;

public final class GiftConstants3 {
    public static final int DEFAULT_VALUE = 0;
}
