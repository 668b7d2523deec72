/*
 * Singleton with no state; INSTANCE is created when the class loads.
 */
package app.ui;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
