/*
 * Stateless class whose one shared instance is held in INSTANCE.
 */
package app.ui;

public final class EmptySingleton {
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
