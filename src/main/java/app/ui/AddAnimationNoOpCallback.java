/*
 * A shared callback that ignores its argument; FavoriteView registers it as the add-animation
 * error listener.
 */
package app.ui;

public final class AddAnimationNoOpCallback<T> implements ResultCallback {
    public static final AddAnimationNoOpCallback INSTANCE = new AddAnimationNoOpCallback<>();

    @Override
    public final void onResult(Object obj) {
    }
}
