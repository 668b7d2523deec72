/*
 * Concrete subclass of VideoOverlayHelper that adds no members and inherits all of its behaviour.
 */
package app.ui;

public final class DefaultVideoOverlayHelper extends VideoOverlayHelper {
}
