/*
 * Exposes one eagerly created instance of an otherwise empty class through INSTANCE.
 */
package app.ui;

public final class SharedInstance2 {
    public static final SharedInstance2 INSTANCE = new SharedInstance2();
}
