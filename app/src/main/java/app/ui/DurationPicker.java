/*
 * Declares confirm and cancel actions plus an observable one-shot duration value.
 */
package app.ui;

/** Duration picker component fragment. */
public interface DurationPicker extends ComponentMarker {
    void onConfirm();
    void onCancel();

    LiveDataSourceAdapter<OneShot<Long>> observeDuration();
}
