/*
 * Declares a single public int constant, DEFAULT_VALUE, set to zero.
 */
package app.ui;

public final class PrivacyConstantsC {
    public static final int DEFAULT_VALUE = 0;
}
