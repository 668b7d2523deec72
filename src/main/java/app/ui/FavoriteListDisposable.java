/*
 * Extends the favorite repository contract with a dispose call.
 */
package app.ui;

public interface FavoriteListDisposable extends FavoriteRepository {
    void dispose();
}
