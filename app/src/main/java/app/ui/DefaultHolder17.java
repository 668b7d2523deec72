/*
 * Single eagerly created shared instance with no state of its own.
 */
package app.ui;

public final class DefaultHolder17 {
    public static final DefaultHolder17 INSTANCE = new DefaultHolder17();
}
