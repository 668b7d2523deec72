/*
 * Shared property reference that reads cancelBtnVisible from an EditAutoCutStates receiver; get
 * casts without a check, so another receiver type throws ClassCastException.
 */
package app.ui;

// Property reference to EditAutoCutStates.cancelBtnVisible.
public final class CancelBtnVisibleGetter extends StatePropertyReference {
    public static final CancelBtnVisibleGetter INSTANCE = new CancelBtnVisibleGetter();

    public CancelBtnVisibleGetter() {
        // The descriptor types the property as a UIEvent.
        super(EditAutoCutStates.class, "cancelBtnVisible", "getCancelBtnVisible()Lcom/bytedance/als/ui/state/UIEvent;",
              0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).cancelBtnVisible;
    }
}
