package app.ui;

/**
 * The host environment that the live UI kit is set up with; until one is set, LiveThemeManager
 * asks the host for nothing.
 */
public final class TooltipMarker {
}
