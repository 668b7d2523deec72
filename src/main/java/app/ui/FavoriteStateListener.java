/*
 * Callback that receives a key, a request of type S and the FavoriteAction applied.
 */
package app.ui;

public interface FavoriteStateListener<S> {
    void onStateChanged(String key, S request, FavoriteAction action);
}
