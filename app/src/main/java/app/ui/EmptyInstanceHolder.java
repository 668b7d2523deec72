/*
 * Provides one shared instance through the public INSTANCE constant, created when the class loads.
 */
package app.ui;

public final class EmptyInstanceHolder {
    public static final EmptyInstanceHolder INSTANCE = new EmptyInstanceHolder();
}
