/*
 * Declares an empty final class that defines no fields or methods.
 */
package app.ui;

public final class ShortVideoPublishMarker {
}
