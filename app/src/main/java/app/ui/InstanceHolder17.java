/*
 * Memberless class exposing one eagerly created shared INSTANCE field.
 */
package app.ui;

public final class InstanceHolder17 {
    public static final InstanceHolder17 INSTANCE = new InstanceHolder17();
}
