/*
 * Declares a final class that keeps one shared instance in INSTANCE.
 */
package app.ui;

public final class DefaultInstanceHolder11 {
    public static final DefaultInstanceHolder11 INSTANCE = new DefaultInstanceHolder11();
}
