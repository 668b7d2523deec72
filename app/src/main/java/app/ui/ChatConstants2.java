/*
 * Holds one shared int constant, zero, used as a switch case label.
 */
package app.ui;

public final class ChatConstants2 {
    public static final int DEFAULT_VALUE = 0;
}
