/*
 * Holds one integer constant set to zero and nothing else.
 */
package app.ui;

public final class OutreachConstants {
    public static final int DEFAULT_VALUE = 0;
}
