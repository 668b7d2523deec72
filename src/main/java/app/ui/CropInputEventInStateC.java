/*
 * A singleton property reference that reads the cropInput event from a CropSceneStates for generic
 * state code.
 */
package app.ui;

public final class CropInputEventInStateC extends PropertyRefBase {
    public static final CropInputEventInStateC INSTANCE = new CropInputEventInStateC();

    public CropInputEventInStateC() {
        super(CropSceneStates.class, "cropInput", "getCropInput()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        return ((CropSceneStates) obj).cropInput;
    }
}
