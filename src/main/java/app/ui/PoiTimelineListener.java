/*
 * Auto-pick view contract with one added change callback, onPoiChanged.
 */
package app.ui;

public interface PoiTimelineListener extends AutoPickView {
    void onPoiChanged();
}
