/*
 * Holds one eagerly created shared instance in a static field.
 */
package app.ui;

public final class InstanceHolder10 {
    public static final InstanceHolder10 INSTANCE = new InstanceHolder10();
}
