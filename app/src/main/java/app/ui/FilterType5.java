/*
 * An empty abstract base type that AllFilter and FriendsFilter extend.
 */
package app.ui;

public abstract class FilterType5 {
}
