/*
 * A second empty FilterType5 subclass with one shared INSTANCE, like AllFilter.
 */
package app.ui;

public final class FriendsFilter extends FilterType5 {
    public static final FriendsFilter INSTANCE = new FriendsFilter();
}
