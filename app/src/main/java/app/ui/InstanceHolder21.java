/*
 * Holds one eagerly created shared instance of an otherwise empty class.
 */
package app.ui;

public final class InstanceHolder21 {
    public static final InstanceHolder21 INSTANCE = new InstanceHolder21();
}
