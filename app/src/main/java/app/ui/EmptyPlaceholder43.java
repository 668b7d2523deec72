/*
 * Declares an empty final class that implements FeedMarker2 and adds no members.
 */
package app.ui;

public final class EmptyPlaceholder43 implements FeedMarker2 {
}
