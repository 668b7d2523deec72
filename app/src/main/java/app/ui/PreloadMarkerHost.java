/*
 * Declares an empty interface; PreloadMarkerImpl is its implementation here.
 */
package app.ui;

public interface PreloadMarkerHost {
}
