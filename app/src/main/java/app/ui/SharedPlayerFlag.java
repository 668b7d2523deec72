/*
 * Holds one static, mutable int state that starts at -1 and is shared across the process.
 */
package app.ui;

public final class SharedPlayerFlag {
    public static int crosstalkState = -1;
}
