/*
 * Holds one shared integer constant, set to zero, for other code.
 */
package app.ui;

public final class DefaultValues11 {
    public static final int DEFAULT_VALUE = 0;
}
