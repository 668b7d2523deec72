/*
 * Holds a single eagerly created shared instance of an otherwise empty class.
 */
package app.ui;

public final class InstanceHolder15 {
    public static final InstanceHolder15 INSTANCE = new InstanceHolder15();
}
