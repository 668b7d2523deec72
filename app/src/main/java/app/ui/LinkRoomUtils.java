/*
 * Declares an empty final class with no members at all.
 */
package app.ui;

public final class LinkRoomUtils {
}
