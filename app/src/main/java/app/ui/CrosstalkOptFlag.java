/*
 * Holds one process-wide cached option state, where -1 means it has not been read yet.
 */
package app.ui;

public final class CrosstalkOptFlag {
    public static int optState = -1;
}
