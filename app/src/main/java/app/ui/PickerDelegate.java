/*
 * Marker type with no methods; PeriodChangeListener casts it to PickerDelegateImpl.
 */
package app.ui;

public interface PickerDelegate {
}
