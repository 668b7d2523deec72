/*
 * Exposes one eagerly created DefaultInstance through the static INSTANCE field.
 */
package app.ui;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
