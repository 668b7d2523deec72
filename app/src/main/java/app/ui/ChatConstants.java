/*
 * Holds one shared int constant, DEFAULT_VALUE, set to zero.
 */
package app.ui;

public final class ChatConstants {
    public static final int DEFAULT_VALUE = 0;
}
