/*
 * Holds one int constant, DEFAULT_VALUE, fixed at zero.
 */
package app.ui;

public final class ChatConstants3 {
    public static final int DEFAULT_VALUE = 0;
}
