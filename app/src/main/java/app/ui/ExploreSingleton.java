/*
 * Exposes one eagerly created shared instance of an otherwise empty class.
 */
package app.ui;

public final class ExploreSingleton {
    public static final ExploreSingleton INSTANCE = new ExploreSingleton();
}
