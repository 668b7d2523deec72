/*
 * Holds a single integer constant whose value is zero.
 */
package app.ui;

public final class ConstantsI {
    public static final int VALUE = 0;
}
