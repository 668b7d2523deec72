/*
 * Marker type with no methods; PickerGestureListener casts it to PickerHostImpl.
 */
package app.ui;

public interface PickerHost {
}
