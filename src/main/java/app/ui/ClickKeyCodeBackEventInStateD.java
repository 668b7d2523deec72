/*
 * A singleton property reference that reads the clickKeyCodeBack event from a CropSceneFullStates,
 * so generic state code can pick that field by reference.
 */
package app.ui;

public final class ClickKeyCodeBackEventInStateD extends PropertyRefBase {
    public static final ClickKeyCodeBackEventInStateD INSTANCE = new ClickKeyCodeBackEventInStateD();

    public ClickKeyCodeBackEventInStateD() {
        super(CropSceneFullStates.class, "clickKeyCodeBack", "getClickKeyCodeBack()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        return ((CropSceneFullStates) obj).clickKeyCodeBack;
    }
}
