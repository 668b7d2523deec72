/*
 * Exposes one eagerly created shared instance of this otherwise empty class.
 */
package app.ui;

public final class SharedInstanceHolder7 {

    public static final SharedInstanceHolder7 INSTANCE = new SharedInstanceHolder7();
}
