/*
 * A singleton property reference that reads the clickKeyCodeBack event from a CropSceneStates, so
 * generic state code can pick that field by reference.
 */
package app.ui;

public final class ClickKeyCodeBackEventInStateC extends PropertyRefBase {
    public static final ClickKeyCodeBackEventInStateC INSTANCE = new ClickKeyCodeBackEventInStateC();

    public ClickKeyCodeBackEventInStateC() {
        super(CropSceneStates.class, "clickKeyCodeBack", "getClickKeyCodeBack()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        return ((CropSceneStates) obj).clickKeyCodeBack;
    }
}
