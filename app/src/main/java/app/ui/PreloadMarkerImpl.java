/*
 * Empty PreloadMarkerHost implementation that PreloadConfig10 creates when markers are enabled.
 */
package app.ui;

public final class PreloadMarkerImpl implements PreloadMarkerHost {
}
