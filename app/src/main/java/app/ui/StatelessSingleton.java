/*
 * Provides one shared, stateless instance through its static instance field.
 */
package app.ui;

public final class StatelessSingleton {
    public static final StatelessSingleton instance = new StatelessSingleton();
}
