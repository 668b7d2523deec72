/*
 * Four visibility switches for panel regions, each on by default.
 */
package app.ui;

public final class PanelDisplayOptions {
    public boolean showBottom = true;
    public boolean showOverlay = true;
    public boolean showSide = true;
    public boolean showTop = true;
}
