/*
 * Holds one eagerly created instance in INSTANCE, built once when the class is initialized.
 */
package app.ui;

public final class SharedInstanceHolder5 {
    public static final SharedInstanceHolder5 INSTANCE;

    static {
        SharedInstanceHolder5 instance = new SharedInstanceHolder5();
        INSTANCE = instance;
    }
}
