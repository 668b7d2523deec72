/*
 * Stateless class reached through its single shared INSTANCE field.
 */
package app.ui;

public final class SharedHolder6 {
    public static final SharedHolder6 INSTANCE = new SharedHolder6();
}
