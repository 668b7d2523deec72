/*
 * Declares an empty final class with no fields or methods in package app.ui.
 */
package app.ui;

public final class FeedConstants4 {
}
