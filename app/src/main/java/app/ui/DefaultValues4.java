/*
 * Holds one integer constant, zero, named as a default value.
 */
package app.ui;

public final class DefaultValues4 {
    public static final int DEFAULT_VALUE = 0;
}
