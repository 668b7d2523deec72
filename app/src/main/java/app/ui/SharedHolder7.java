/*
 * Exposes one shared instance, created when the class loads, through INSTANCE.
 */
package app.ui;

public final class SharedHolder7 {
    public static final SharedHolder7 INSTANCE = new SharedHolder7();
}
