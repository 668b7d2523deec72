/*
 * Holds one public integer constant whose value is zero.
 */
package app.ui;

public final class ConstantsHolder13 {
    public static final int DEFAULT_VALUE = 0;
}
