/*
 * Eagerly creates one instance during class initialization and exposes it through the static
 * INSTANCE field.
 */
package app.ui;

public final class FriendsHolderFactory {
    public static final FriendsHolderFactory INSTANCE;

    static {
        FriendsHolderFactory friendsHolderFactory = new FriendsHolderFactory();
        INSTANCE = friendsHolderFactory;
    }

}
