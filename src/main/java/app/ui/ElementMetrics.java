/*
 * Captures the widget context's elementSpacing once and holds a mutable density that starts at 0.
 */
package app.ui;

public final class ElementMetrics {
    public final int spacing;
    public float density = 0f;

    public ElementMetrics(LiveRoomWidgetContext wc) { this.spacing = wc.elementSpacing; }
}
