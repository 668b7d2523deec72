/*
 * Declares an empty final class that implements FeedMarkerC and adds no members.
 */
package app.ui;

public final class EmptyPlayerCallback3 implements FeedMarkerC {
}
