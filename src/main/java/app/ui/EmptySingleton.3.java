package app.ui;

/**
 * Stateless shared instance; the class declares no other members.
 */
public final class EmptySingleton {
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
