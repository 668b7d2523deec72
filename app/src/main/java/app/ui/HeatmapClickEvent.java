/*
 * Event object whose constructor fixes the search heatmap click event name.
 */
package app.ui;

public final class HeatmapClickEvent extends BaseEventObject<HeatmapClickEvent> {
    public HeatmapClickEvent() {
        super("search_heatmap_click");
    }
}
