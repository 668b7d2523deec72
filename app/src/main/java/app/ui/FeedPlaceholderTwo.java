/*
 * Final class whose body is empty, with no declared members.
 */
package app.ui;

public final class FeedPlaceholderTwo {
}
