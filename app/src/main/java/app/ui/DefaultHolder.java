/*
 * Shared singleton holder instance with no fields or methods.
 */
package app.ui;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
