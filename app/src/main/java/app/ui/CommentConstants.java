/*
 * Holds a single int constant, DEFAULT_VALUE, fixed at zero.
 */
package app.ui;

public final class CommentConstants {
    public static final int DEFAULT_VALUE = 0;
}
