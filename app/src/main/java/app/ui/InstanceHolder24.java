/*
 * Holds one eagerly created shared instance in a public static field.
 */
package app.ui;

public final class InstanceHolder24 {
    public static final InstanceHolder24 INSTANCE = new InstanceHolder24();
}
