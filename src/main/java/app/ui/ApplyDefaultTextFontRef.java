/*
 * Shared singleton property reference whose get reads the applyDefaultTextFontIfNeed field of an
 * EditPanelStates instance, so callers can pick that state by reference.
 */
package app.ui;

public final class ApplyDefaultTextFontRef extends PropertyReference {

    public static final ApplyDefaultTextFontRef INSTANCE = new ApplyDefaultTextFontRef();

    public ApplyDefaultTextFontRef() {
        super(EditPanelStates.class, "applyDefaultTextFontIfNeed", "getApplyDefaultTextFontIfNeed()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not an EditPanelStates.
        return ((EditPanelStates) obj).applyDefaultTextFontIfNeed;
    }
}
