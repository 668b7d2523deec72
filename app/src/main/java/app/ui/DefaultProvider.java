/*
 * Holds one shared TaskKey instance with no state, reachable through INSTANCE.
 */
package app.ui;

public final class DefaultProvider implements TaskKey {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
