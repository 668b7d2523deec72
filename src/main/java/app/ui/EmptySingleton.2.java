package app.ui;

/**
 * Has no state. INSTANCE is the only instance this file creates.
 */
public final class EmptySingleton {

    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
