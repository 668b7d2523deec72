/*
 * Exposes one shared instance of a class with no members.
 */
package app.ui;

public final class FavoritesSingleton {
    public static final FavoritesSingleton INSTANCE = new FavoritesSingleton();
}
