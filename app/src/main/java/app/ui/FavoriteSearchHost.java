/*
 * Marker type whose added fragments scope the favorite-search view model.
 */
package app.ui;

public interface FavoriteSearchHost {
}
