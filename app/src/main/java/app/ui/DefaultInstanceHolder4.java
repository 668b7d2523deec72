/*
 * Holds one shared, eagerly created instance in INSTANCE; the class declares no fields or methods
 * of its own.
 */
package app.ui;

// DefaultInstance holder.
public final class DefaultInstanceHolder4 {
    public static final DefaultInstanceHolder4 INSTANCE = new DefaultInstanceHolder4();
}
