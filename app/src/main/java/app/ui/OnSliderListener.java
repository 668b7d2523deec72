/*
 * Callback that StepSlider invokes with the new position whenever its indicator changes.
 */
package app.ui;

public interface OnSliderListener {
    void onProgressChanged(int progress);
}
