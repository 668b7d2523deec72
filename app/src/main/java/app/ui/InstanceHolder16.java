/*
 * Holds one shared, eagerly created instance of an otherwise empty class.
 */
package app.ui;

public final class InstanceHolder16 {
    public static final InstanceHolder16 INSTANCE = new InstanceHolder16();
}
