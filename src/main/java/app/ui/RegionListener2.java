/*
 * Callback contract receiving a source name and the new region.
 */
package app.ui;

public interface RegionListener2 {
    void onRegionChanged(String source, Region2 region);
}
