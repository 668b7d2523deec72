/*
 * Forwards the record button's zoom callback into the combined shutter's radius channel as a boxed
 * Float.
 */
package app.ui;

public final class CombinedRadiusListener implements ZoomCallback2 {

    public final CombinedShutterView recordView;

    public CombinedRadiusListener(CombinedShutterView recordView) {
        this.recordView = recordView;
    }

    /**
     * Each radius is emitted as it arrives; consumers read it from getOnUIRadiusChangedFlow, which
     * is the same channel object.
     */
    @Override
    public void onZoom(float radius) {
        EventFlow2 radiusSource = this.recordView.onUIRadiusChangedSource;
        Float value = radius;
        radiusSource.emit(value);
    }
}
