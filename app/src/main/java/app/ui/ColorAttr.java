/*
 * Marker type for bubble background colours; BackgroundDrawableFactory handles only SolidColorAttr
 * and ResolvedColorAttr.
 */
package app.ui;

public interface ColorAttr {
}
