package app.ui;

/**
 * Stateless class exposing one shared instance.
 */
public final class EmptySingleton {
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
