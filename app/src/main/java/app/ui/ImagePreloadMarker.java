/*
 * Memberless final class; PreloadImageListener uses it as the type of the results assem's helper
 * field.
 */
package app.ui;

public final class ImagePreloadMarker {
}
