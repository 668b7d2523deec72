/*
 * Property reference to PanelState's curSelectSlot field; get reads it from a PanelState receiver
 * and throws ClassCastException for any other type.
 */
package app.ui;

public final class CurSelectSlotRef extends PropertyRef {
    public static final CurSelectSlotRef INSTANCE = new CurSelectSlotRef();

    public CurSelectSlotRef() {
        super(PanelState.class, "curSelectSlot", "getCurSelectSlot()Lcom/bytedance/ies/nle/editor_jni/NLETrackSlot;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PanelState) obj).curSelectSlot;
    }
}
