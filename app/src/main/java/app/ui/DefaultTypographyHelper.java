/*
 * Empty CardMarker4 whose non-null instance enables host font scaling in LiveThemeManager.
 */
package app.ui;

public final class DefaultTypographyHelper implements CardMarker4 {
}
