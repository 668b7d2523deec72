/*
 * Keeps one eagerly created instance of itself in a static final field.
 */
package app.ui;

public final class InstanceHolder3 {
    public static final InstanceHolder3 INSTANCE = new InstanceHolder3();
}
