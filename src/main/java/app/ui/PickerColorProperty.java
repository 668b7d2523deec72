/*
 * Property reference to pickerColor in CutoutPreviewState, whose getter signature names a long,
 * shared through one INSTANCE.
 */
package app.ui;

public final class PickerColorProperty extends PropertyRef {
    public static final PickerColorProperty INSTANCE = new PickerColorProperty();
    public PickerColorProperty() {
        super(CutoutPreviewState.class, "pickerColor", "getPickerColor()J", 0);
    }
    /**
     * Returns the value boxed.
     */
    @Override
    public final Object get(Object previewState) {
        return ((CutoutPreviewState) previewState).pickerColor;
    }
}
