/*
 * Holds one shared instance with no state or behavior of its own.
 */
package app.ui;

public final class DefaultHolder11 {
    public static final DefaultHolder11 INSTANCE = new DefaultHolder11();
}
