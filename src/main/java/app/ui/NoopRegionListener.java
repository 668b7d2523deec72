/*
 * Region listener that ignores every change.
 */
package app.ui;

public final class NoopRegionListener implements RegionListener2 {
    @Override
    public final void onRegionChanged(String source, Region2 region) {
    }
}
