/*
 * Declares an empty final class containing no fields or methods at all.
 */
package app.ui;

public final class CaptionEmptyMarkerH {
}
