/*
 * Component callback for jumping into editing or cancelling it.
 */
package app.ui;

public interface OnThisDayEditCallback extends ComponentMarker {
    void onEditJump();

    void onEditCancelled();
}
