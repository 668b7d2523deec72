package app.ui;

/**
 * Marker interface; adds nothing beyond ComponentMarker.
 */
public interface ShareBaseView2 extends ComponentMarker {
}
