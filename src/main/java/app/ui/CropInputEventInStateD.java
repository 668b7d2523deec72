/*
 * A singleton property reference that reads the cropInput event from a CropSceneFullStates for
 * generic state code.
 */
package app.ui;

public final class CropInputEventInStateD extends PropertyRefBase {
    public static final CropInputEventInStateD INSTANCE = new CropInputEventInStateD();

    public CropInputEventInStateD() {
        super(CropSceneFullStates.class, "cropInput", "getCropInput()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        return ((CropSceneFullStates) obj).cropInput;
    }
}
