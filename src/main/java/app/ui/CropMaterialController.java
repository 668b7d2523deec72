/*
 * Crop mode control: register an apply callback, toggle enablement, and apply a mode.
 */
package app.ui;

public interface CropMaterialController extends ComponentMarker {
    void setApplyListener(CropApplyCallback callback);

    void setEnabled(boolean enabled);

    void applyMode(CropMode mode);
}
