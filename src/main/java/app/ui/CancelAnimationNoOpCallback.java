/*
 * A shared callback that ignores its argument; FavoriteView registers it as the cancel-animation
 * error listener.
 */
package app.ui;

public final class CancelAnimationNoOpCallback<T> implements ResultCallback {
    public static final CancelAnimationNoOpCallback INSTANCE = new CancelAnimationNoOpCallback<>();

    @Override
    public final void onResult(Object obj) {
    }
}
