/*
 * Exposes one eagerly created, shared instance of an otherwise empty final class.
 */
package app.ui;

public final class SharedInstanceE {

    public static final SharedInstanceE INSTANCE = new SharedInstanceE();
}
