/*
 * Holds one eagerly created shared instance of an otherwise empty class.
 */
package app.ui;

public final class FriendsTabInstanceHolder {
    public static final FriendsTabInstanceHolder INSTANCE = new FriendsTabInstanceHolder();
}
