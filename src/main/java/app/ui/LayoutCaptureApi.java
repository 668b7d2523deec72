package app.ui;

/**
 * Two capture hooks, start and stop, with no arguments or results.
 */
public interface LayoutCaptureApi extends ApiComponent {
    void onCaptureStart();

    void onCaptureStop();
}
