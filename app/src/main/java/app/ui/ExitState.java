/*
 * Holds a mutable state string that starts as "exited", plus a zero constant.
 */
package app.ui;

public final class ExitState {
    public String state = "exited";
    public static final int DEFAULT_VALUE = 0;
}
