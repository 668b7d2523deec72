/*
 * Exposes one eagerly created, shared instance of an otherwise empty final class.
 */
package app.ui;

public final class SharedInstanceD2 {

    public static final SharedInstanceD2 INSTANCE = new SharedInstanceD2();
}
